/*
 * Renders each RecyclerView item as one page built from a list of SubTopic entries. Each entry
 * becomes an optional image, a bold title and a linkified body, all added to the holder's
 * container at bind time. The text size is read once from the first settings row when the adapter
 * is built. Every fourth page also requests a native ad and shows it in the holder's template view
 * when it arrives. Tapping an image opens ImageViewer with the topic's name and the image
 * resource.
 */
package com.misara.docker.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.misara.docker.DatabaseHelper;
import com.misara.docker.ImageViewer;
import com.misara.docker.Models.Setting;
import com.misara.docker.Models.SubTopic;
import com.misara.docker.R;

import java.util.ArrayList;
import java.util.List;

public class PageAdapter extends RecyclerView.Adapter<PageAdapter.ViewHolder> {

    private Context context;
    /**
     * One entry per item; each inner list holds the sub-topics stacked on that page.
     */
    private ArrayList<List<SubTopic>> topics;
    private DatabaseHelper databaseHelper;
    /**
     * Indexed by SubTopic.getImage(): with four entries the valid indexes are 0 to 3, and -1 means
     * the entry has no image.
     */
    private int[] topicImages = {R.drawable.docker_architecture, R.drawable.installed_docker, R.drawable.dockerhub, R.drawable.docker_compose};
    /**
     * Captured in the constructor and reused on every bind, so a size saved later does not reach
     * an adapter that already exists.
     */
    private String textSize;

    public PageAdapter(Context context, ArrayList<List<SubTopic>> topics) {
        this.context = context;
        this.topics = topics;
        this.databaseHelper = new DatabaseHelper(context);

        // Requires at least one settings row, because get(0) throws on an empty list.
        Setting setting = databaseHelper.findAllSettings().get(0);
        textSize = setting.getTextSize();
    }

    @Override
    public PageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pages_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PageAdapter.ViewHolder holder, int position) {
        // A recycled holder keeps the page it showed before: everything after the ad template goes,
        // and the template stays hidden until an ad for this position loads.
        holder.mainPage.removeViews(1, holder.mainPage.getChildCount() - 1);
        holder.templateView.setVisibility(View.GONE);

        // load an ad on every fourth item
        if ((position + 1) % 4 == 0) {
            // With zero-based positions this branch runs for 3, 7, 11 and so on; for example,
            // position 3 gives (3+1)%4 == 0. MobileAds is initialised on each such bind before the
            // load.
            MobileAds.initialize(context);
            AdLoader adLoader = new AdLoader.Builder(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            // An ad that loads after the holder was bound to another page is dropped.
                            if (holder.getBindingAdapterPosition() != position) {
                                return;
                            }
                            // The template view is made visible only once an ad has loaded. Until
                            // then it stays hidden.
                            holder.templateView.setVisibility(View.VISIBLE);

                            NativeTemplateStyle templateStyle = new NativeTemplateStyle.Builder().build();
                            holder.templateView.setStyles(templateStyle);
                            holder.templateView.setNativeAd(nativeAd);

                        }
                    }).build();
            // Loading is asynchronous: this bind finishes and adds the page views below before the
            // listener above runs.
            adLoader.loadAd(new AdRequest.Builder().build());
        }

        // Views are created fresh on every bind, which is why the cleanup at the top must first
        // remove the previous page's children.
        for (final SubTopic subTopic : topics.get(position)) {
            String name = subTopic.getName();
            String body = subTopic.getBody();
            int image = subTopic.getImage();

            // One params object is shared by this sub-topic's title and body: full width, height
            // to fit content, and a 50 px gap below each.
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayoutParams.setMargins(0, 0, 0, 50);

            LinearLayout.LayoutParams imageViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Images get a smaller 40 px bottom gap.
            imageViewLayoutParams.setMargins(0, 0, 0, 40);

            if (image != -1) {
                ImageView imageView = new ImageView(context);
                imageView.setLayoutParams(imageViewLayoutParams);
                // Glide loads the drawable resource by its id into the new view.
                Glide.with(context).load(topicImages[image]).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Go to image viewer activity
                        String topicName = databaseHelper.findTopic(subTopic.getTopicId()).getName();
                        // The title is the name of the topic this sub-topic belongs to, looked up
                        // at click time; the "image" extra carries the drawable resource id, not
                        // bitmap data.
                        Intent intent = new Intent(context, ImageViewer.class);
                        intent.putExtra("title", topicName);
                        intent.putExtra("image", topicImages[image]);
                        context.startActivity(intent);
                    }
                });
                holder.mainPage.addView(imageView);
            }

            TextView nameTextView = new TextView(context);
            nameTextView.setLayoutParams(linearLayoutParams);
            nameTextView.setTypeface(null, Typeface.BOLD);

            // Same mapping as the settings screen: Medium gives 15 sp, Large 16 sp, and Small or
            // anything else 14 sp. A null stored size would throw here.
            switch (textSize) {
                default:
                    nameTextView.setTextSize(14);
                    break;
                case "Medium":
                    nameTextView.setTextSize(15);
                    break;
                case "Large":
                    nameTextView.setTextSize(16);
                    break;
            }
            nameTextView.setText(name);
            nameTextView.setTextIsSelectable(true);
            holder.mainPage.addView(nameTextView);

            TextView bodyTextView = new TextView(context);
            switch (textSize) {
                default:
                    bodyTextView.setTextSize(14);
                    break;
                case "Medium":
                    bodyTextView.setTextSize(15);
                    break;
                case "Large":
                    bodyTextView.setTextSize(16);
                    break;
            }
            bodyTextView.setLayoutParams(linearLayoutParams);
            // Phone numbers, email addresses, map addresses and web URLs in the body become
            // tappable links.
            bodyTextView.setAutoLinkMask(Linkify.PHONE_NUMBERS | Linkify.EMAIL_ADDRESSES | Linkify.MAP_ADDRESSES | Linkify.WEB_URLS);
            bodyTextView.setTypeface(null, Typeface.NORMAL);
            bodyTextView.setTextIsSelectable(true);
            bodyTextView.setText(body);
            holder.mainPage.addView(bodyTextView);

        }

    }

    @Override
    public int getItemCount() {
        // One item per page, not per sub-topic.
        return topics.size();
    }

    /**
     * Holds the page container that bind fills and the ad template view that bind hides or shows.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout mainPage;
        private TemplateView templateView;

        public ViewHolder(View itemView) {
            super(itemView);

            mainPage = itemView.findViewById(R.id.main_page);
            templateView = itemView.findViewById(R.id.my_template);

        }
    }

}
