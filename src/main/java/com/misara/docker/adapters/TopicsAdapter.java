/*
 * Lists topics as RecyclerView rows, each showing an icon chosen by the topic's image index, a
 * name and a description. The text size comes from the first settings row and is applied when each
 * holder is created, not on every bind. Row taps are passed as positions to the listener set with
 * setOnItemClickListener; when no listener is set, taps do nothing.
 */
package com.misara.docker.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misara.docker.DatabaseHelper;
import com.misara.docker.Models.Setting;
import com.misara.docker.Models.Topic;
import com.misara.docker.R;

import java.util.ArrayList;

public class TopicsAdapter extends RecyclerView.Adapter<TopicsAdapter.ViewHolder> {

    private Context context;
    private ArrayList<Topic> topics;
    private DatabaseHelper databaseHelper;
    /**
     * Indexed by Topic.getImage(); there are eleven icons, so the valid indexes are 0 to 10.
     */
    private int[] topicImages = {R.drawable.ic_action_intro, R.drawable.ic_action_use, R.drawable.ic_action_architecture,
            R.drawable.ic_action_advantages, R.drawable.ic_action_disadvantages, R.drawable.ic_action_install,
            R.drawable.ic_action_cmd, R.drawable.ic_action_docker_hub, R.drawable.ic_action_dockerfile, R.drawable.ic_action_docker_compose, R.drawable.ic_action_docker_conclusion};
    /**
     * Read at the moment a row is tapped, so it can be set after holders exist; null means taps
     * are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public TopicsAdapter(Context context, ArrayList<Topic> topics) {
        this.context = context;
        this.topics = topics;
        this.databaseHelper = new DatabaseHelper(context);

    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        onItemClickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.topics_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Topic topic = topics.get(position);
        int image = topic.getImage();
        String name = topic.getName();
        String description = topic.getDescription();

        // An image index outside 0 to 10 throws ArrayIndexOutOfBoundsException here.
        holder.topicImage.setImageResource(topicImages[image]);
        holder.topicName.setText(name);
        holder.topicDescription.setText(description);

    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    /**
     * An inner class, so it can reach the adapter's databaseHelper and its current click listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView topicImage;
        private TextView topicName;
        private TextView topicDescription;

        public ViewHolder(View itemView) {
            super(itemView);

            topicImage = itemView.findViewById(R.id.topic_image);
            topicName = itemView.findViewById(R.id.topic_name);
            topicDescription = itemView.findViewById(R.id.topic_description);

            // Runs once per created holder, so a recycled holder keeps the size it was created
            // with; the first settings row must exist.
            String textSize = databaseHelper.findAllSettings().get(0).getTextSize();

            // Medium maps to 15 sp, Large to 16 sp, and Small or any other value to 14 sp.
            switch (textSize) {
                default:
                    topicName.setTextSize(14);
                    topicDescription.setTextSize(14);
                    break;
                case "Medium":
                    topicName.setTextSize(15);
                    topicDescription.setTextSize(15);
                    break;
                case "Large":
                    topicName.setTextSize(16);
                    topicDescription.setTextSize(16);
                    break;
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        // The position is NO_POSITION while the holder is being removed or adapter
                        // changes wait for layout; taps in that state are dropped.
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            onItemClickListener.OnItemClick(position);
                        }
                    }
                }
            });
        }
    }

}
