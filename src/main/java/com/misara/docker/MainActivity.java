/*
 * Shows the list of tutorial topics and, on first launch, seeds the database with a default
 * setting, the eleven topics and their subtopic pages before reading the topics back for display.
 * onCreate seeds through DatabaseHelper, loads all topics into a TopicsAdapter on a RecyclerView,
 * then starts loading one interstitial ad in the background. A tap on a topic arrives in
 * OnItemClick, which either opens PagesActivity at once or, when an ad is loaded, parks the intent
 * in nextIntent and shows the ad. The content callback set by setAdCallback starts that parked
 * intent once the ad is dismissed or fails to show, then drops the ad.
 */
package com.misara.docker;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.misara.docker.Models.Setting;
import com.misara.docker.Models.SubTopic;
import com.misara.docker.Models.Topic;
import com.misara.docker.adapters.TopicsAdapter;

import java.util.ArrayList;

/**
 * Registers itself as the adapter's click listener, so OnItemClick receives the position of every
 * tapped topic row.
 */
public class MainActivity extends AppCompatActivity implements TopicsAdapter.OnItemClickListener {

    /**
     * Tag for most log lines in this class; OnItemClick logs under its own literal tag instead.
     */
    private static final String TAG = "ContentValues";

    /**
     * Created in onCreate and used by onCreate and createSubTopics for every seed insert and for
     * the topic query.
     */
    private DatabaseHelper databaseHelper;
    /**
     * Holds a loaded ad only between onAdLoaded and the moment it is dismissed or fails to show;
     * null otherwise, and OnItemClick relies on that null to skip the ad.
     */
    private InterstitialAd mInterstitialAd;
    /** The page the user tapped while an ad was ready; it opens once the ad is gone. */
    private Intent nextIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before findViewById can return the toolbar or the list.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // After setSupportActionBar the toolbar acts as the action bar, so getSupportActionBar
        // below returns it and the menu from onCreateOptionsMenu lands on it.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Docker Tutorial");
        ArrayList<Topic> topics;
        TopicsAdapter topicsAdapter;
        RecyclerView recyclerView;
        //seed the database on first run, then get the topics from it

        databaseHelper = new DatabaseHelper(MainActivity.this);
        // Each table is checked on its own, so a table that is already filled is left alone while
        // an empty one is seeded. A count of zero is the only trigger; a table that holds even one
        // row is never reseeded, so a seeding run that stops partway is not repeated on the next
        // launch.
        try {
            // The default text size "Small" is stored once so the settings screen always has a row
            // to read.
            if (databaseHelper.findSettingsCount() == 0) {
                Setting setting = new Setting();
                setting.setTextSize("Small");
                databaseHelper.insertSetting(setting);
            }
            if (databaseHelper.findTopicCount() == 0) {
                // createTopics writes eleven topics with ids 0 to 10; createSubTopics relies on
                // those ids as its topic keys.
                createTopics();
            }
            if (databaseHelper.findSubtopicCount() == 0) {
                // Runs after the topic step so that every subtopic's topic id refers to a seeded
                // topic.
                createSubTopics();
            }
        } catch (Exception e) {
            // Any failure while counting or inserting is only printed; onCreate continues and
            // lists whatever topics the database already holds.
            e.printStackTrace();
        }


        // The cast requires findAllTopics to hand back an ArrayList at run time; any other List
        // type would throw ClassCastException here.
        topics = (ArrayList<Topic>) databaseHelper.findAllTopics();


        // The adapter receives the same list object, so row position n maps to element n of the
        // list returned by findAllTopics.
        topicsAdapter = new TopicsAdapter(MainActivity.this, topics);

        //when item is clicked

        topicsAdapter.setOnItemClickListener(this);
        //set the layout for the recycler view
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MainActivity.this);
        // A vertical linear layout plus a divider built from that layout's own orientation, so the
        // dividers always run between rows.
        recyclerView = findViewById(R.id.main_topics);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation()));
        recyclerView.setAdapter(topicsAdapter);


        // The completion listener is empty and the load below does not wait for it, so the ad
        // request is made while initialization may still be running.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });



        // An empty request with no extra targeting; its result arrives later on one of the two
        // callbacks.
        AdRequest adRequest = new AdRequest.Builder().build();
       // The load is asynchronous: mInterstitialAd stays null until onAdLoaded runs, so taps made
       // before then open the page with no ad.
       InterstitialAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                // Stored first because setAdCallback reads mInterstitialAd and would fail if it
                // were still null.
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
                // The content callback must be attached before the ad can be shown, otherwise
                // nothing would start the parked page intent after the ad closes.
                setAdCallback();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                // On failure the field is set to null, which makes every later tap in OnItemClick
                // take the direct path.
                Log.d(TAG, loadAdError.toString());
                mInterstitialAd = null;
            }
        });


    }

    /**
     * Attaches the callback that finishes a tap deferred by OnItemClick. It dereferences
     * mInterstitialAd, so it may only run while an ad is held; onAdLoaded is the only caller shown
     * and meets that precondition.
     */
    public void setAdCallback(){
       mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                Log.d(TAG, "Ad was clicked.");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Clearing the field first means the same ad is never shown twice; nothing in this
                // class loads a new ad, so later taps in this activity go straight to the page.
                Log.d(TAG, "Ad dismissed fullscreen content.");
                mInterstitialAd = null;
                // Opens the page the user tapped before the ad appeared, so the ad delays
                // navigation instead of replacing it.
                startActivity(nextIntent);
            }


            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                Log.e(TAG, "Ad failed to show fullscreen content.");
                // Same path as a dismissal: the ad is dropped and the deferred page still opens,
                // so a failed show costs the user nothing but the delay.
                mInterstitialAd = null;
                startActivity(nextIntent);
            }


            @Override
            public void onAdImpression() {
                // Impressions and clicks are only logged; they do not affect which page opens.
                Log.d(TAG, "Ad recorded an impression.");
            }

            // Navigation is not started here; the page opens only after the ad is dismissed, so
            // the ad is not covered by the page.
            @Override
            public void onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                Log.d(TAG, "Ad showed fullscreen content.");


            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    /**
     * Settings and exit both finish this activity; any other item falls through to the default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_settings: {
                // Opens Settings and removes this activity from the back stack, so going back from
                // Settings does not return to this list.
                Intent intent = new Intent(MainActivity.this, Settings.class);
                startActivity(intent);
                finish();
                return true;
            }
            case R.id.action_exit:
                // Closes only this activity; it does not stop other activities or the process.
                finish();
                return true;
            default:
                // Unknown items, including the toolbar's home item, get the framework's default
                // handling.
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Builds one Topic per entry of topicsNames, inserts each, and returns the same objects in
     * order. Ids, images and list positions all equal the array index, so topic 3 has id 3, image
     * 3 and is element 3 of the result.
     */
    public ArrayList<Topic> createTopics() {
        // A second helper for the same context, separate from the field; all inserts in this
        // method go through this one.
        DatabaseHelper databaseHelper = new DatabaseHelper(MainActivity.this);
        ArrayList<Topic> topics = new ArrayList<>();
        // Titles come from string resources, so they follow the device language; the trailing
        // comma adds no element, leaving eleven titles.
        String[] topicsNames = {getString(R.string.introduction),
                getString(R.string.use_cases),
                getString(R.string.architecture),
                getString(R.string.advantages),
                getString(R.string.disadvantages),
                getString(R.string.installation),
                getString(R.string.commands),
                getString(R.string.docker_hub),
                getString(R.string.dockerfile),
                getString(R.string.dockercompose),
                getString(R.string.conclusion),


        };
        // Parallel to topicsNames: entry i describes topic i. It must be at least as long as
        // topicsNames, since the loop indexes both arrays with the same i.
        String[] topicDescription = {"Docker Introduction", "Docker Use Cases", "Docker System Architecture","Advantages of Using Docker","Disadvantages of Using Docker","Docker Windows, Mac & Linux Installation","Essential Docker Commands","Docker's Image Repository","Building Docker Images Using Dockerfile","Automating Docker Commands Using Docker-Compose","Docker Tutorial Conclusion"};

        // The bound is the title array's length, so adding a title adds a topic provided a
        // matching description is added too.
        for (int i = 0; i < topicsNames.length; i++) {
            String topicName = topicsNames[i];
            String description = topicDescription[i];
            // The image is the index itself: for example the fourth title gets image 3.
            int image = i;

            Topic topic = new Topic();
            // Topic ids run from 0 to 10 and are the keys createSubTopics writes into setTopicId.
            topic.setId(i);
            topic.setImage(image);
            topic.setName(topicName);
            topic.setDescription(description);

            // Inserted one at a time in index order; a failure stops the loop and propagates to
            // the catch in onCreate, leaving the earlier topics stored.
            databaseHelper.insertTopic(topic);
            topics.add(topic);
        }

        // onCreate does not read this list; it reads the topics back from the database instead.
        return topics;
    }

    /**
     * Seeds the subtopic pages of all eleven topics in order, one block per topic, each block
     * holding parallel arrays of titles, images and bodies indexed by the same i. Every block is
     * tied to its topic through setTopicId, whose value must match an id from createTopics. Sizes
     * per topic id 0 to 10 are 6, 7, 4, 6, 3, 3, 27, 2, 5, 6 and 1, for 70 rows in all.
     */
    public void createSubTopics() {
        //introduction
        String[] subtopicNames0 = {"Introduction", "Docker Objects", "Docker Image", "Docker Container", "Docker Volume", "Docker Network"};
        // One image value per title; each value is passed through to SubTopic.setImage unchanged.
        int[] subtopicImages0 = {-1, -1, -1, -1, -1, -1};
        // The first three bodies come from string resources and the rest are literals; entry i is
        // the body of subtopicNames0[i].
        String[] messages = {getString(R.string.topic_introduction), getString(R.string.intro_docker_objects), getString(R.string.intro_docker_images), "A docker container is a running instance of a docker image. A docker container is controlled by the docker CLI/docker API using docker commands docker run, stop, move and remove.", "A docker volume is a docker object that provides a mechanism for persisting data generated and used by docker containers. Docker volumes also provide an easier way to back up and migrate docker container's data, we are going to cover docker volumes in detail in the next chapters of this tutorial.", "A docker network provides a communication passage between isolated containers. The `bridge ` is the fixed network driver for docker containers, while the Macvlan docker driver assigns unique MAC addresses to all containers for them to resemble real hardware systems."};


        // This block is bounded by the array length, unlike the later blocks, which use
        // hand-written counts.
        for (int i = 0; i < subtopicNames0.length; i++) {
            String subtopicName = subtopicNames0[i];
            String subtopicBody = messages[i];
            int subtopicImage = subtopicImages0[i];

            SubTopic subTopic = new SubTopic();
            // Ids in this block start at 0 (0 to 5), while every later block starts at 1, so ids
            // are only distinct within a topic and not across the table.
            subTopic.setId(i);
            subTopic.setName(subtopicName);
            subTopic.setImage(subtopicImage);
            subTopic.setBody(subtopicBody);
            // Ties all six rows to the first topic, whose id createTopics sets to 0.
            subTopic.setTopicId(0);
            databaseHelper.insertSubtopic(subTopic);
        }

        //Use Cases
        String[] subtopicNames1 = {"Docker Use Cases", "1. Fast System Deployment",  "2. Fast System Migration", "3. Multiple Versions of an Application or System on the Same Environment", "4. Consistent System Configuration", "5. Fast Disaster Recovery", "6. The First Step Towards Learning Dev-Ops"};
        // Seven image values, one per entry of subtopicNames1.
        int[] subtopicImages1 = {-1, -1, -1, -1, -1, -1,-1};
        // Entry i is the body of subtopicNames1[i]; seven bodies for seven titles.
        String[] bodies = {"Docker can be used for the following use cases.", "Docker eliminates the compatibility issues that are faced when moving systems from development environments to production environments.Once a container is able to run on the development environment it is guaranteed that it will run on the production environment.This is because docker containers run in an isolated environment and it is also because docker images from which the containers are run from contain all the dependencies and the configurations the docker container needs to run.", "Docker makes it easy to migrate a system from one server to another especially when docker-compose and docker volumes are used, all you need to do is copy your files and folders  that your docker container needs to the environment where you are migrating your system to.", "Docker makes it possible to run multiple versions of the same application/system without any conflict, for example, you can run multiple Postgres database versions on the same machine without any conflicts. This is because docker containers run in isolated environments.", "With docker you can spin up and run multiple systems with same consistent configurations, especially when docker-compose is used.", "Docker containers can be configured to persist their data on volumes directly on the docker host machine, apart from that docker containers can also be configured to restart themselves automatically when a server/machine restarts this might be due to power failure etc. You can also recover data volumes from a crushed database container easily", "Containers are a crucial component of Dev-Ops. Containers are used in container orchestration Dev-Ops tools such as Docker, Amazon AWS ECS, and Kubernetes."};
        // The bound 7 is written by hand and must equal the length of subtopicNames1, bodies and
        // subtopicImages1. A larger bound throws ArrayIndexOutOfBoundsException partway through
        // seeding; a smaller one silently drops the trailing entries.
        for (int i = 0; i < 7; i++) {
            String subtopicName = subtopicNames1[i];
            String subtopicBody = bodies[i];
            int subtopicImage = subtopicImages1[i];

            SubTopic subTopic = new SubTopic();
            // Ids run from 1 to 7, so, for example, the fourth row gets id 4.
            subTopic.setId(i + 1);
            subTopic.setName(subtopicName);
            subTopic.setImage(subtopicImage);
            subTopic.setBody(subtopicBody);
            // Ties these rows to the topic with id 1, the second title seeded by createTopics.
            subTopic.setTopicId(1);
            databaseHelper.insertSubtopic(subTopic);
        }

        // Four titles, four image values and four bodies, read in lockstep by index.
        String[] subtopicNames2 = {"Introduction", "Docker Client", "Docker Host", "Docker Registry"};
        // The second entry carries a non-negative image value while the others use -1; the value
        // is stored as given.
        int[] subtopicImages2 = {-1, 0, -1, -1};
        String[] messageBody2 = {"Docker uses the client-server architecture which is composed of these components: the docker client, the docker host and the docker registry (docker hub).", "The docker client is the primary way docker users use to interact with docker. We normally use the docker client to pass commands to docker.", "The docker host is the machine that is responsible for running docker containers. The docker host also contains the docker daemon. The docker daemon is the docker back ground service that listens for docker API requests from the docker client and it is also responsible for managing docker images, containers, networks, and volumes.", "The docker registry is used to store docker images. docker hub is the docker's official docker registry. You can pull and push docker images from and to docker hub using docker commands, docker pull and push."};
        // The bound 4 must match subtopicNames2, subtopicImages2 and messageBody2.
        for (int i = 0; i < 4; i++) {
            String subtopicName = subtopicNames2[i];
            int subtopicImage = subtopicImages2[i];
            String subtopicsdescription = messageBody2[i];

            SubTopic subTopic = new SubTopic();
            // Ids 1 to 4 for the topic with id 2.
            subTopic.setId(i + 1);
            subTopic.setName(subtopicName);
            subTopic.setImage(subtopicImage);
            subTopic.setBody(subtopicsdescription);
            subTopic.setTopicId(2);
            databaseHelper.insertSubtopic(subTopic);
        }

        //Advantages
        String[] subtopicNames3 = {"Rapid System Deployment", "System Security", "System Isolation", "Resource Usage Efficiency", "Support By Multi-Cloud Platforms", "Test and Run Anywhere"};
        // One image per title; all six are -1.
        int[] subtopicImages3 = {-1, -1, -1, -1, -1, -1};
        String[] subtopicsDescriptions3 = {"Docker containers containers by default include the minimal runtime requirements of the application, reducing their size and allowing them to be deployed quickly on any docker host.", "Docker containers run in an isolated environment this isolated environment provides security by granting you the control of traffic flow between containers and no docker containers can look into the processes that are running inside another container since they are all isolated. Apart from that the usage of docker volumes to persist data makes it easy to recover data after an system crash for example a database crash.", "As previously said docker containers run in an isolated environment this isolated environment prevents conflicts with other systems for example, systems on the same server if docker is not used might require conflicting dependency versions etc.", "Docker uses computer resources efficiently as compared to virtual machines, which once computer resources assigned to it cannot be freed up even if they are not in use.", "Docker is supported by the major cloud computing providers such as Amazon Web Services (AWS), Google Cloud Platform (GCP), Microsoft Azure etc.", "Docker provides a guarantee that once you have tested that your containers are running just fine on your test environment you are guaranteed that the containers will work as expected on the deployment environment."};
        // The bound 6 must equal the lengths of subtopicNames3, subtopicImages3 and
        // subtopicsDescriptions3.
        for (int i = 0; i < 6; i++) {
            String subtopicName = subtopicNames3[i];
            int subtopicImage = subtopicImages3[i];
            String subtopicsdescription = subtopicsDescriptions3[i];

            SubTopic subTopic = new SubTopic();
            subTopic.setId(i + 1);
            subTopic.setName(subtopicName);
            subTopic.setImage(subtopicImage);
            subTopic.setBody(subtopicsdescription);
            // Ties these six rows to the topic with id 3.
            subTopic.setTopicId(3);
            databaseHelper.insertSubtopic(subTopic);
        }

        //Disadvantages
        String[] subtopicNames4 = {"Docker Data Persistence", "Docker Containers Do not Work at Bare-Metal Rates", "Docker Learning Curve"};
        // Three image values for three titles.
        int[] subtopicImages4 = {-1, -1, -1};
        String[] subtopicsDescriptions4 = {"Docker does not provide data persistence by default there is need to configure volumes in order to persists data on the host machine. If volumes are not configured and a docker container crashes or fails all of its data is lost.", "Containers utilise resources more efficiently than virtual machines. But containers are however directed to performance overhead due to overlay networking, interfacing within containers and the host system and so on. If you want 100% bare-metal performance, you may want to apply bare metal, not containers.", "The docker learning curve for some users might be too steep. Some of the docker concepts might be too challenging to grasp at first."};

        // The bound 3 must match subtopicNames4, subtopicImages4 and subtopicsDescriptions4.
        for (int i = 0; i < 3; i++) {
            String subtopicName = subtopicNames4[i];
            int subtopicImage = subtopicImages4[i];
            String subtopicsdescription = subtopicsDescriptions4[i];

            SubTopic subTopic = new SubTopic();
            subTopic.setId(i + 1);
            subTopic.setName(subtopicName);
            subTopic.setImage(subtopicImage);
            subTopic.setBody(subtopicsdescription);
            // Ties these rows to the topic with id 4.
            subTopic.setTopicId(4);
            databaseHelper.insertSubtopic(subTopic);
        }

        //Docker Installation
        String[] subtopicNames5 = {"Docker Desktop Windows Installation", "Docker Desktop Mac OS Installation", "Docker Ubuntu Server Installation"};
        // Only the first entry has a non-negative image value; the other two are -1.
        int[] subtopicImages5 = {1, -1, -1};
        // Bodies may contain newline and tab characters; they are stored as written and any line
        // breaks are left to whatever displays the body.
        String[] subtopicsDescriptions5 = {"Visit https://docs.docker.com/desktop/windows/install/ and download the docker Windows desktop application. Then install the docker application installer on your windows computer.", "Visit https://docs.docker.com/desktop/mac/install/ and download the Docker 'Mac with Intel Chip' option if your Mac has got an intel chip. If your Mac has got a Apple chip download the 'Mac with Apple Chip' option. Then double click the downloaded docker.dmg file to open the installer, then drag the docker icon to the Applications folder. Then double click the 'Docker.app' to start docker, then accept the docker subscription service agreement on the docker menu to continue using docker.", "We are going to use the Convenience script installation method. The convenience script automates the docker installation process. Follow the commands below to install docker using the convenience script:\n\n\t 1. Download the convenience script\n\t\tCommand: curl -fsSL https://get.docker.com -o get-docker.sh \n\t 2. Run the convenience script\n\t\tCommand: sudo sh get-docker.sh"};

        // The bound 3 must match the three arrays of this block.
        for (int i = 0; i < 3; i++) {
            String subtopicName = subtopicNames5[i];
            int subtopicImage = subtopicImages5[i];
            String subtopicsdescription = subtopicsDescriptions5[i];

            SubTopic subTopic = new SubTopic();
            subTopic.setId(i + 1);
            subTopic.setName(subtopicName);
            subTopic.setImage(subtopicImage);
            subTopic.setBody(subtopicsdescription);
            // Ties these rows to the topic with id 5.
            subTopic.setTopicId(5);
            databaseHelper.insertSubtopic(subTopic);
        }

        //Docker Commands
        String[] subtopicsNames6 = {"Introduction", "1.  docker version", "2.  docker help", "3.  docker images", "4.  docker ps", "5.  docker pull <image-name:image-version>", "6  docker run --name <container-name>  -p <inbound-port:outbound-port> -d <image-name:image-tag>", "7.  docker stop <container-name>", "8.  docker start <container-name>", "9.  docker rm <container-name>", "10.  docker rmi <image-name>", "11. docker restart <container-name>", "12  docker container logs <container-name> -f", "13  docker exec -it <container-name> /bin/bash", "14  docker-compose up --build -d", "15  docker image prune", "16  docker container prune", "17  docker volume prune", "18  docker system prune", "MySQL Essential Commands", "1. docker run --name <container-name> -e MYSQL_ROOT_PASSWORD=<my-password> -p 3306:3306 -d <mysql-image-name:image-version> ", "2. docker exec <container-name> /usr/bin/mysqldump -u root --password=<database-password> <database-name> > dump.sql ", "3. docker exec -i <container-name> mysql  -uroot -p<db-password> <container-db> < dump.sql", "PostgreSQL Essential Commands", "1. docker run --name <postgres-container> -e POSTGRES_PASSWORD=<password> -e POSTGRES_USER=postgres -e POSTGRES_DB=<db-name> -p 5432:5432 -d postgres", "2. docker exec -t <container-name> pg_dumpall -c -U postgres > dump.sql", "3. cat dump.sql | docker exec -i <container-name> psql -U postgres -d postgres-db ",};
        // Twenty-seven bodies, one per title in subtopicsNames6 and in the same order; the
        // trailing comma adds no element. Titles without a leading number mark section starts
        // inside the list, but they are stored as ordinary rows.
        String[] subtopicsDescriptions6 = {"For the commands below we are going to use a postgres image and its container. We are going to give the container the name postgres. Apart from that this pages also contains essential commands for backing up and for exporting MySQL, and Postgres databases. For you to run the commands below you must make sure docker is running on your docker host.", "Shows the docker version details.\nExample: docker version", "Shows docker commands, and docker command options.\nExample: docker help", "Lists all docker images.\nExample: docker images", "Lists docker containers.\nExample: docker ps", "Pulls a docker image from a registry.\nExample: docker pull postgres:alpine3.16 \n\nIf you just enter docker pull postgres it will pull the latest image version of postgres", "Allows you to run a docker container on a certain port \nExample: docker run --name postgres -p 5433:5432 -d -e POSTGRES_PASSWORD=123456 postgres:alpine3.16 \nThe command above pulls the latest postgres docker image from docker hub and runs it.", "Stops a docker container.\nExample: docker stop postgres ", "Starts a docker container. \nExample: docker start postgres \n\nYou can also start multiple docker containers by using the command \nExample: docker start container-name-1 container-name-2 ", "Removes a docker container.\nExample: docker rm postgres \n\nBefore running this command you should stop all of its running containers", "Removes a docker image.\nExample: docker rmi postgres \n\nBefore running this command you should stop all the containers that are using the image", "Restarts a docker container.\nExample: docker restart postgres", "Shows the logs of a docker container and follows the container logs.\nExample: docker container logs postgres -f \nTo move out of the container logs press Ctrl + c", "Runs a command inside a running docker command.\nExample: docker exec -it postgres /bin/bash \nThis command allows you to enter the interactive terminal of the container", "Uses the docker-compose file to build an application stack in a detached mode.\nExample: docker-compose up --build -d \nThis command builds up an application's services (containers) using a docker-compose file.\nThe command should be run in the directory that has the docker-compose.yml file.\nExample: docker-compose up --build -d \nWe will discus more about the docker-compose command in its chapter.", "Allows you to cleanup all dangling images that are not used referenced by any container.\nExample: docker image prune", "Allows you to cleanup any dangling containers to free up disk space. \nExample: docker container prune", "Removes all unused volumes and it frees up the disk space. \nExample: docker volume prune", "Allows you to prune unused images, containers and networks. \nExample: docker system prune", "Below are the commands that are used to run a MySQL container, export data from a MySQL container database, and import data into a MySQL container database.", "The command allows you to run a MySQL container from a MySQL image in the background\n\n Example: docker run --name mysql-db -e MYSQL_ROOT_PASSWORD=12345678 -d mysql:5.6", "The command allows you to export a MySQL database\n\n Example: docker exec mysql-db /usr/bin/mysqldump -u root --password=12345678 my-db > dump.sql", "The command allows you to import a MySQL database into a running MySQL container\n\n Example: docker exec -i mysql-db  mysql -uroot -p12345678 mysql-db < dump.sql", "Below are the commands that are used to run a PostgreSQL container, export data from a PostgreSQL container databases, and import data into a PostgreSQL container database.", "The command allows you to run a PostgreSQL container from a PostgreSQL image in the background\n\n Example: docker run --name postgres-db -e POSTGRES_PASSWORD=12345678 -d postgres", "The command allows you to export a PostgreSQL database\n\ndocker exec -t postgres-db pg_dumpall -c -U postgres > dump.sql", "The command allows you to import a PostgreSQL databases\n\ncat dump.sql | docker exec -i postgres-db psql < dump.sql",};


        // The bound 27 must equal the lengths of subtopicsNames6 and subtopicsDescriptions6; ids
        // run from 1 to 27.
        for (int i = 0; i < 27; i++) {
            String subtopicName = subtopicsNames6[i];
            // This block has no image array; every row gets -1.
            int subtopicImage = -1;
            String subtopicsdescription = subtopicsDescriptions6[i];

            SubTopic subTopic = new SubTopic();
            subTopic.setId(i + 1);
            subTopic.setName(subtopicName);
            subTopic.setImage(subtopicImage);
            subTopic.setBody(subtopicsdescription);
            // Ties all 27 rows to the topic with id 6.
            subTopic.setTopicId(6);
            databaseHelper.insertSubtopic(subTopic);
        }

        //Docker HUb
        String[] subtopicNames7 = {"Docker Hub", "How To Use Docker Hub"};
        // Two image values for two titles; the first is non-negative.
        int[] subtopicImages7 = {2, -1};
        String[] subtopicsDescriptions7 = {"Docker Hub is a service provided by Docker for finding and sharing container images with your team. Docker Hub is the world’s largest repository of container images with an array of content sources including container community developers, open source projects and independent software vendors (ISV) building and distributing their code in containers. Users get access to free public repositories for storing and sharing images or can choose subscription plan for private repos.", "To access docker hub visit the link https://hub.docker.com/. After the docker hub home page has loaded you can then search for a docker image or you can explore existing docker images. Upon finding an image that you want, click it to go to that particular docker image's page. That docker image page will contain instruction of how you can pull it, run it and the page will also contain the docker image versions that are available"};

        // The bound 2 must match subtopicNames7, subtopicImages7 and subtopicsDescriptions7.
        for (int i = 0; i < 2; i++) {
            String subtopicName = subtopicNames7[i];
            int subtopicImage = subtopicImages7[i];
            String subtopicsdescription = subtopicsDescriptions7[i];

            SubTopic subTopic = new SubTopic();
            subTopic.setId(i + 1);
            subTopic.setName(subtopicName);
            subTopic.setImage(subtopicImage);
            subTopic.setBody(subtopicsdescription);
            // Ties these rows to the topic with id 7.
            subTopic.setTopicId(7);
            databaseHelper.insertSubtopic(subTopic);
        }

        //Dockerfile
        String[] subtopicsNames8 = {"Dockerfile", "Dockerfile Syntax", "1. Dockerizing a Node.js Application", "2. Dockerizing a React.js Application", "3. Dockerizing a Vue.js Application"};
        // Five bodies for the five titles of subtopicsNames8; several hold multi-line file
        // listings with embedded newlines and escaped quotes, stored verbatim.
        String[] subtopicsDescriptions8 = {"A Dockerfile is a text document that contains all the commands a user could call on the command line to assemble an image. You can use a dockerfile to create your own custom image. In a dockerfile images are built from a base image that is why dockerfile always begin with the FROM command. Using docker build users can create an automated build that executes several command-line instructions in succession. The docker build command builds an image from a Dockerfile and a context. To build an image from a Dockerfile open up the command line interface program, then navigate to the directory that has the Dockerfile that you want to build, then run the command `docker build .` .Dockerization is the process of packing, deploying, and running applications using docker containers. ", "Every dockerfile line is composed of an instruction(command) and its arguments for example: a line might be `FROM Ubuntu` in this example `FROM` is the command and `Ubuntu` is the argument. The convention is that we write al instructions in capital letters.\n\n", "# The base image that we will build our image from \nFROM node:14-slim\n\n# The creating work directory\nWORKDIR /back-end\n\n# Copying package.json to the work directory \nCOPY package.json /back-end\n\n\n# installing npm packages\nRUN npm install \n\n# Copying the rest of the project files to the work directory\nCOPY . /back-end\n\n# Exposing the app's port\nEXPOSE 5200\n\n# Running the node.js back-end  application  \nCMD [\"npm\", \"start\"] \n\n", "# build stage\nFROM node:14.17-alpine  as build-stage\n\n# the app directory\nWORKDIR /app\n\n# copying the rest of the app to the app dir\nCOPY . /app/\n\n# npm packages installation\nRUN npm install\n\n# running the build command \nRUN npm run build\n\n\n# production stage\nFROM nginx:latest as production-stage\nCOPY --from=build-stage /app/build /usr/share/nginx/html/payroll/\n# RUN rm /etc/nginx/conf.d/default.conf\nCOPY --from=build-stage /app/nginx.conf /etc/nginx/conf.d/default.conf\n\n# exposing the app's port\nEXPOSE 80\nCMD [\"nginx\", \"-g\", \"daemon off;\"] \n\n", "# The base image that we will build our image from\nFROM node:14.17-alpine  as build-stage\n\n# WORKDIR is used to specify the node app directory\nWORKDIR /app\n\n# Copying the package.json and package.lock.json files to the app directory\nCOPY package*.json ./\n\n#installing npm packages of the Vue.js project\nRUN npm install\n\n# copying the rest of the application to the app directory\nCOPY . .\n\n# running the build cmd\nRUN npm run build\n\n# production stage\nFROM nginx:latest as production-stage\n\nCOPY --from=build-stage /app/dist /usr/share/nginx/html/ta/\n\nCOPY --from=build-stage /app/nginx.conf /etc/nginx/conf.d/default.conf\n\n# exposing the app's port\nEXPOSE 80\n# running the front-end application on top of the nginx server\nCMD [\"nginx\", \"-g\", \"daemon off;\"]"};

        // The bound 5 must match both arrays of this block.
        for (int i = 0; i < 5; i++) {
            String subtopicName = subtopicsNames8[i];
            // No image array here either; every row gets -1.
            int subtopicImage = -1;
            String subtopicsdescription = subtopicsDescriptions8[i];

            SubTopic subTopic = new SubTopic();
            subTopic.setId(i + 1);
            subTopic.setName(subtopicName);
            subTopic.setImage(subtopicImage);
            subTopic.setBody(subtopicsdescription);
            // Ties these rows to the topic with id 8.
            subTopic.setTopicId(8);
            databaseHelper.insertSubtopic(subTopic);
        }

        //Docker Compose
        String[] subtopicNames9 = {"Docker Compose", "Docker Compose Syntax","Components of a Docker-Compose File", "Docker-Compose Version", "Services", "Networks"};
        // Six image values; only the first is non-negative.
        int[] subtopicImages9 = {3, -1, -1, -1, -1,-1};
        String[] subtopicsDescriptions9 = {"Docker compose is a tool for defining and running multi-container Docker applications. With docker compose, you use a YAML file to configure your application’s services. Then, with a single command (docker-compose up --build -d), you create and start all the services from your configuration. To create a docker file you first of all define the docker-compose version, then you define your application services.","The Compose file is a YAML file defining services, networks, and volumes for a Docker application. To comment a line the '#' symbol is used. Inner blocks are indented and corresponding blocks must be indented by the same indention. Key-value pairs are separated by ':' for example restart: always. List items are defined by the  '-' symbol. ","A docker-compose.yml file is composed of the following essential parts: the docker-compose version, services, and networks.","The first line of a docker-compose.yml file starts with a docker-compose version definition as shown in the image above. The version indicates the docker version that docker compose should use.","The Services block contains the application stack's components, for example the application's database e.g. a MySQL database, the back-end e.g. a Node.js back-end and the front-end e.g. a React.js or a Vue.js application.\n\nThe 'restart: always' line inside the services instructs docker to restart the service if the host is restarted or the service itself stops. \n\nThe 'image: mysql:5.7' instructs docker to pull the MySQL version 5.7 from docker hub. \n\nThe 'volumes:' line instructs docker to back-up or mount the database storage onto the directory './back-end/db-backup'. \n\nThe 'env_file:' line instructs docker to configure the service using the .env file in the the path './back-end/db-backup/.env'. \n\nThe 'networks:' line instructs docker to assign the network in the line below to the service for example the MySQL service has been assigned the 'back-end' network. These networks are used when connecting the docker containers. The service name is then used to connect to the service in the code for example to connect to the MySQL database instead of writing the host IP address you will then write the database's service name. \n\nThe 'port:' line is used to define the inbound and outbound port of the service for example the front-end service has an inbound port of 80 and an out bound port of 8800. \n\nThe 'depends_on' line instruct docker that this service depends on another service so that a service should be started once the service it depends on has already been started.","The networks block is used to define the networks that the docker services are going to use."};

        // The bound 6 must match subtopicNames9, subtopicImages9 and subtopicsDescriptions9.
        for (int i = 0; i < 6; i++) {
            String subtopicName = subtopicNames9[i];
            int subtopicImage = subtopicImages9[i];
            String subtopicsdescription = subtopicsDescriptions9[i];

            SubTopic subTopic = new SubTopic();
            subTopic.setId(i + 1);
            subTopic.setName(subtopicName);
            subTopic.setImage(subtopicImage);
            subTopic.setBody(subtopicsdescription);
            // Ties these rows to the topic with id 9.
            subTopic.setTopicId(9);
            databaseHelper.insertSubtopic(subTopic);
        }

        //Conclusion
        String[] subtopicNames10 = {"Conclusion"};
        // A single body, so this block inserts one row without a loop.
        String[] subtopicsDescriptions10 = {"In conclusion docker is a good Dev-Ops tool that every software engineer and Dev-Ops Engineer must learn regardless of its steep learning curve. At times you might need to revise this tutorial in order for the docker concepts to sink in. Apart from this tutorial you might also want to go through the official docker documentation from https://docs.docker.com/."};

        // Reads index 0 directly, the only element of each array.
        String subtopicName = subtopicNames10[0];
        int subtopicImage = -1;
        String subtopicsdescription = subtopicsDescriptions10[0];

        SubTopic subTopic = new SubTopic();
        // The one row of this topic gets id 1, following the same scheme as the other blocks after
        // the first.
        subTopic.setId(1);
        subTopic.setName(subtopicName);
        subTopic.setImage(subtopicImage);
        subTopic.setBody(subtopicsdescription);
        // Ties the row to the topic with id 10, the last title seeded by createTopics.
        subTopic.setTopicId(10);
        databaseHelper.insertSubtopic(subTopic);
    }

    /**
     * Both branches start the same intent, so a missing ad never blocks navigation. When an ad is
     * ready, the intent is started once the ad is dismissed or fails to show.
     */
    @Override
    public void OnItemClick(int position) {

        // The intent is built before checking the ad, so both branches open the same page.
        Intent intent = new Intent(MainActivity.this, PagesActivity.class);
        // The adapter position becomes the page index; for example, tapping the third row sends
        // pagePosition 2, which equals the id of the third topic seeded by createTopics.
        intent.putExtra("pagePosition", position);
        // A non-null field means an ad finished loading and has not yet been shown or failed.
        if(mInterstitialAd!=null){
            // Must be stored before show, because the dismissal or failure callback reads
            // nextIntent to open the page.
            nextIntent = intent;
            // The page is not started here; the callback attached in setAdCallback starts
            // nextIntent once the ad closes or fails to show.
            mInterstitialAd.show(this);
            Log.d("TAG", "The interstitial ad is ready.");
        }else{
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            // With no ad held, the tap opens the page at once.
            startActivity(intent);
        }


    }
}
