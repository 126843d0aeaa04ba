/*
 * Main screen that takes a user-picked video, reads its duration and frame count, previews it in a
 * player with a range slider, and passes the chosen settings on to ProcessingActivity. onCreate
 * binds the views, builds the working directory paths, sets up the drawer, asks for storage access
 * when it is missing, starts ad and update setup, and attaches click and slider handlers.
 * onActivityResult handles both the return from the all-files access screen and the video pick.
 * The handler classes receive this activity and share its public fields with it. startProcessing
 * forwards those fields as Intent extras once a video has been loaded.
 */
package com.brinelor.luckybootanimator.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.slider.RangeSlider;
import com.brinelor.bootanimator.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import adrequest.AdRequestData;
import appupdate.ContextModule;
import appupdate.UpdateComponent;
import appupdate.UpdateManager;
import appupdate.UpdateManagerHolder;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import app.ui.handlers.DismissDialogListener;
import app.ui.handlers.FinishActivityListener;
import app.ui.handlers.RequestStoragePermissionListener;
import app.ui.handlers.PlayPauseClickListener;
import app.ui.handlers.PurchaseFlowCallback;
import app.ui.handlers.AdInitializer;
import app.ui.handlers.ShowSizeDialogListener;
import app.ui.handlers.SliderChangeListener;
import app.ui.handlers.VideoPickClickListener;
import app.ui.handlers.WatchAdClickListener;
import initializer.Initializer;
import ffmpeg.session.MediaInformationSession;
import mediaprobe.MediaProbe;
import androidx.core.content.ContextCompat;
import player.MediaEntry;
import player.PlaybackError;
import player.PlayerApi;
import player.PlayerBuilder;
import player.PlayerImpl;
import playerutil.Checks;
import playerutil.ListenerRegistry;
import ads.InterstitialAd;
import ads.NativeAd;
import ads.RewardedInterstitialAd;
import tasks.ListenerEntry;
import tasks.PendingTask;
import tasks.TaskDefaults;
import utils.AlertUtils;

/**
 * The public fields are shared state: handler objects built with this activity read and write
 * them, and startProcessing sends their current values onward.
 */
public class MainActivity extends AppCompatActivity {
    public CardView generateCV, selectVideoCV;
    public StyledPlayerView exoPlayerView;
    public ImageView exoPlayerThumbNail;
    public PlayerImpl exoPlayer;
    public RangeSlider videoTimeSelectorRSlider;
    public ImageButton playPauseBtn;
    public TextView bootLoopSelectorNotifyTV, selectedTimeStartTV, selectedTimeEndTV;
    /**
     * Set to true by the player error listener and set back to false at the start of each new
     * pick, so it only describes the clip loaded most recently.
     */
    public boolean hasVideoError = false;

    /**
     * Request codes that tell results apart in onActivityResult and onRequestPermissionsResult;
     * each value must stay distinct from the others.
     */
    static final private int SELECT_VIDEO = 111;
    static final private int STORAGE_REQUEST = 222;
    static final private int ALL_FILE_REQUEST = 444;

    /**
     * Filesystem path of the picked video. It is null until a pick succeeds, and it is reset to
     * null when the player reports an error.
     */
    public String videoPath;
    /**
     * Kept as the String the metadata source returned. It stays null when the frame count could
     * not be read.
     */
    public String totalFrameCount = null;
    /**
     * videoDuration is in seconds; 0 means no usable video has been loaded. The two loop positions
     * are not assigned in this class, so startProcessing sends whatever values they hold at that
     * moment.
     */
    public float videoDuration = 0f, startLoopPosition, endLoopPosition;
    /**
     * Static, so these ad objects outlive a single activity instance and are shared across all of
     * them.
     */
    public static NativeAd nativeAd;
    public boolean isReady = false;
    public RewardedInterstitialAd rewardedAd = null;

    public DrawerLayout drawerLayout;
    public NavigationView navigationView;

    /**
     * Not assigned in this class; it is forwarded unchanged in startProcessing.
     */
    public int videoFrameRate;
    public static AdRequestData requestConfig;
    public static InterstitialAd interstitialAd;
    /**
     * Each directory path ends with a slash, so file names can be appended to it directly.
     */
    public String archivesDir, tempFramesDir, tempLbaDir, tempPart0Dir, tempPart1Dir, tempPart2Dir;
    public String deviceWidth;
    public String deviceHeight;

    /**
     * Sets up the UI and services in order: view lookups come first because later steps and
     * handlers use those fields, and the click handlers are attached last.
     */
    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    @Override
    public final void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);

        setContentView(R.layout.activity_main);

        generateCV = findViewById(R.id.generateCV);
        selectVideoCV = findViewById(R.id.selectVideoCV);
        exoPlayerView = (StyledPlayerView) findViewById(R.id.exoPlayerView);
        exoPlayerThumbNail = findViewById(R.id.exoPlayerThumb);
        playPauseBtn = findViewById(R.id.playPauseBtn);
        videoTimeSelectorRSlider = findViewById(R.id.videoTimeSelectorRSlider);
        bootLoopSelectorNotifyTV = findViewById(R.id.bootLoopSelectorNotifyTV);
        selectedTimeStartTV = findViewById(R.id.selectedTimeStartTV);
        selectedTimeEndTV = findViewById(R.id.selectedTimeEndTV);
        drawerLayout = findViewById(R.id.drawerLayoutMain);
        navigationView = findViewById(R.id.navigation_drawer);

        // Every directory sits under the app-specific external Documents folder. The three part
        // directories are nested inside tempLbaDir. These lines only build path strings; no folder
        // is created here.
        archivesDir = this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/Archives/";
        tempFramesDir = this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/.Temp_Frames/";
        tempLbaDir = this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/.temp_lba/";
        tempPart0Dir = this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/.temp_lba/part0/";
        tempPart1Dir = this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/.temp_lba/part1/";
        tempPart2Dir = this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/.temp_lba/part2/";

        //toolbar_main ToolBar
        Toolbar toolbarMain = findViewById(R.id.toolbar_main);
        // The support action bar has to be set before the next line, or getSupportActionBar would
        // return null and requireNonNull would throw.
        getDelegate().setSupportActionBar(toolbarMain); //устанавливаем toolbar
        Objects.requireNonNull(getSupportActionBar()).setTitle(getResources().getString(R.string.app_name)); //заголовок

        // устанавливаем версию приложения
        View hv = navigationView.getHeaderView(0);
        // Index 0 is the first header view of the navigation drawer, which holds the version
        // label.
        TextView tvVersion = (TextView) hv.findViewById(R.id.header_layout_version_tv);
        tvVersion.setText("Version: 2.2");

        //(экземпляр AppCompatActivity, DrawerLayout, Toolbar)
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbarMain, R.string.drawer_open, R.string.drawer_close);
        // Without the toggle, drawer slides would not animate the icon.
        drawerLayout.addDrawerListener(mDrawerToggle);

        // The toggle starts as an arrow if the start drawer is already open, and as the hamburger
        // icon otherwise.
        mDrawerToggle.syncState();

        // The two checks are independent ifs. Returning true for every item, including unhandled
        // ones, marks the tapped item as selected.
        navigationView.setNavigationItemSelectedListener(menuItem -> {

            if (menuItem.getItemId()
                    == R.id.nav_item_tutorial) {
                Intent i = new Intent(MainActivity.this, TutorialActivity.class);
                startActivity(i);
            }
            if (menuItem.getItemId()
                    == R.id.nav_item_about) {
                Intent i = new Intent(MainActivity.this, AboutActivity.class);
                startActivity(i);
            }

            return true;
        });

        boolean storageAllowed;
        // From Android 13 (TIRAMISU) the media-specific read permissions are checked. Older
        // versions check the legacy external storage pair. Both permissions of the pair must be
        // granted.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            storageAllowed = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
        } else {
            storageAllowed = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
        if (!storageAllowed) {
            // The dialog cannot be cancelled, so the user has to pick one of the two buttons. Both
            // button actions are handed to listener classes that receive this activity.
            AlertDialog.Builder dialogStoragePermission = new AlertDialog.Builder(this);
            dialogStoragePermission.setTitle("Требуется разрешение на хранение");
            String requestMessage = getString(R.string.storage_permission_request_dialog_message);
            dialogStoragePermission.setMessage(requestMessage);
            dialogStoragePermission.setCancelable(false);
            dialogStoragePermission.setNegativeButton("Нет", new FinishActivityListener(this));
            dialogStoragePermission.setPositiveButton("Да", new RequestStoragePermissionListener(this));
            dialogStoragePermission.create();
            dialogStoragePermission.show();
        }


        // A request config is built from an empty builder and stored in the static field before ad
        // initialization starts.
        AdRequestData.Builder requestConfiguration
                = new AdRequestData.Builder();
        requestConfig = new AdRequestData(requestConfiguration);
        Initializer.initialize(MainActivity.this, new AdInitializer(this));


        // Creates the shared update component lazily under a lock on the holder class, so only one
        // instance is made even if several threads arrive at once. The application context is
        // preferred so that the static instance does not hold on to this activity.
        UpdateComponent component;
        synchronized (UpdateManagerHolder.class) {
            if (UpdateManagerHolder.instance == null) {
                Context context = this.getApplicationContext();
                if (context == null) {
                    context = this;
                }
                ContextModule contextModule = new ContextModule(context);
                UpdateManagerHolder.instance = new UpdateComponent(contextModule);
            }
            component = UpdateManagerHolder.instance;
        }
        UpdateManager manager = (UpdateManager) component.managerProvider.get();

        // The callback is queued on the returned task and then the queue is flushed, so it is
        // delivered on the main executor.
        PendingTask task = manager.requestUpdateInfo();
        task.listenerQueue.add(new ListenerEntry(TaskDefaults.mainExecutor, new PurchaseFlowCallback(this, manager)));
        task.flushListeners();

        // Each handler is given this activity and works through its public fields and methods.
        selectVideoCV.setOnClickListener(new VideoPickClickListener(this));
        playPauseBtn.setOnClickListener(new PlayPauseClickListener(this));
        videoTimeSelectorRSlider.addOnChangeListener(new SliderChangeListener(this));
        generateCV.setOnClickListener(new ShowSizeDialogListener(this));
    }

    /**
     * requestCode selects the branch. The two ifs are independent, and only the video pick branch
     * uses data.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ALL_FILE_REQUEST) {
            // All-files access (isExternalStorageManager) exists only from Android 11 (R). If it
            // is still not granted on return, the user is sent to this app's details page in
            // system settings.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    //request for the permission
                    Toast.makeText(this, "Please" + " allow access of this device's external storage", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                }
            }
        }


        // resultCode is not checked here; a non-null returned Intent is enough to enter this
        // branch.
        if (requestCode == SELECT_VIDEO && data != null) {
            hasVideoError = false; // a new pick clears the previous clip's player error
            Uri videoUri = data.getData();

            // Turns the content Uri into a file path through the DATA column. If the query returns
            // null, or the column is missing (index -1, so getString throws and the error is
            // caught), path stays null.
            Cursor cursor = this.getContentResolver().query(videoUri, null, null, null, null);
            String path = null;
            if (cursor != null) {
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATA);
                try {
                    path = cursor.getString(idx);
                } catch (Exception e) {
                    // путь к файлу может быть недоступен
                }
                cursor.close();
            }
            // A null path makes setDataSource throw, and control goes to the outer catch, which
            // shows the unsupported video alert.
            videoPath = path;

            // All metadata is read from the same retriever, which has to be released on both the
            // success path and the failure path.
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(videoPath);
                String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // parseLong throws on a null or non-numeric duration. That also ends in the outer
                // catch, which releases the retriever, so no UI is switched to the player state.
                long timeInMilliseconds = Long.parseLong(durationStr);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                    // METADATA_KEY_VIDEO_FRAME_COUNT is available
                    // from API 28 (P), so older devices fall back to the probe below. The value
                    // stays a String and may be null if the container does not report it.
                    totalFrameCount = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT);
                } else {
                    // находим общее кол-во видео кадров и записываем в totalFrameCount
                    MediaInformationSession probeResult = MediaProbe.getMediaInformation(videoPath);
                    try {
                        // The frame count is read from the first entry of "streams" whose
                        // codec_type is "video", as "nb_frames". Any failure is shown to the user,
                        // and totalFrameCount is then left null, so generating asks for another video.
                        JSONArray streamsArray = new JSONArray(((JSONObject) probeResult.mediaInformation.primary).getString("streams"));
                        // The loop stops at the first stream whose codec_type is video. If there
                        // is none, videoObj stays null, getString throws, and the catch below
                        // handles it.
                        JSONObject videoObj = null;
                        for (int i = 0; videoObj == null && i < streamsArray.length(); i++) {
                            if ("video".equals(streamsArray.getJSONObject(i).optString("codec_type"))) {
                                videoObj = streamsArray.getJSONObject(i);
                            }
                        }
                        totalFrameCount = videoObj.getString("nb_frames");
                    } catch (Exception e) {
                        totalFrameCount = null;
                        e.printStackTrace();
                        AlertUtils.showAlert(MainActivity.this, "Error", "Log: " + e.getMessage(), "Ok", getDrawable(R.drawable.ic_info_24));
                    }
                }
                // Released as soon as the metadata has been read and before the player is set up.
                // Errors thrown before this point are released in the outer catch instead.
                retriever.release();

                // A zero or negative duration is treated as a corrupted file: the player stays
                // hidden and only an alert is shown.
                if (timeInMilliseconds > 0) {
                    // Converts milliseconds to seconds as a float; for example, 12500 ms gives
                    // 12.5f.
                    videoDuration = (float) (long) timeInMilliseconds / 1000;

                    // video handler...
                    exoPlayerThumbNail.setVisibility(View.GONE);
                    exoPlayerView.setVisibility(View.VISIBLE);
                    exoPlayerView.setUseController(false);
                    playPauseBtn.setVisibility(View.VISIBLE);
                    bootLoopSelectorNotifyTV.setVisibility(View.VISIBLE);
                    videoTimeSelectorRSlider.setVisibility(View.VISIBLE);
                    selectedTimeStartTV.setVisibility(View.VISIBLE);
                    selectedTimeEndTV.setVisibility(View.VISIBLE);
                    // The player is fed the file path rather than the original content Uri.
                    Uri videoUri2 = Uri.fromFile(new File(videoPath));
                    MediaEntry.Builder mediaItemBuilder = new MediaEntry.Builder();
                    mediaItemBuilder.uri = videoUri2;
                    MediaEntry mediaItem = mediaItemBuilder.build();
                    // Each setting is guarded by a check that build has not run yet. buildCalled
                    // is then set to true before the player is constructed, so this builder cannot
                    // be changed or used again.
                    PlayerBuilder playerBuilder;
                    playerBuilder = new PlayerBuilder(this);
                    Checks.checkState(!playerBuilder.buildCalled);
                    playerBuilder.seekForwardIncrementMs = 5000L;
                    Checks.checkState(!playerBuilder.buildCalled);
                    playerBuilder.seekBackIncrementMs = 5000L;
                    Checks.checkState(!playerBuilder.buildCalled);
                    playerBuilder.buildCalled = true;
                    // Any player from an earlier pick is released before the field is replaced, so
                    // picking several videos in a row does not leave old players running.
                    if (exoPlayer != null) {
                        exoPlayer.release();
                    }
                    exoPlayer = new PlayerImpl(playerBuilder);
                    exoPlayerView.setPlayer(exoPlayer);
                    exoPlayer.setMediaItem(mediaItem);
                    // On a playback error the view goes back to the error thumbnail, every loop
                    // control is hidden, and the duration and path are cleared. This leaves the
                    // screen in the same state as when no video has been loaded.
                    exoPlayer.listenerSet.listeners.add(new ListenerRegistry.Holder<PlayerApi.Listener>(new PlayerApi.Listener() {
                        @Override
                        public void onPlayerError(PlaybackError error) {
                            exoPlayerView.setVisibility(View.GONE);
                            exoPlayerThumbNail.setVisibility(View.VISIBLE);
                            exoPlayerThumbNail.setImageResource(R.drawable.video_preview_error);
                            playPauseBtn.setVisibility(View.GONE);
                            bootLoopSelectorNotifyTV.setVisibility(View.GONE);
                            videoTimeSelectorRSlider.setVisibility(View.GONE);
                            selectedTimeStartTV.setVisibility(View.GONE);
                            selectedTimeEndTV.setVisibility(View.GONE);
                            hasVideoError = true;
                            videoDuration = 0f;
                            videoPath = null;
                            AlertUtils.showAlert(MainActivity.this, "Error", "Unsupported video format. Please choose a supported video. Recommended: MP4", "Ok", getDrawable(R.drawable.ic_info_24));
                        }
                    }));
                    // Starts loading the media item; playback errors are reported through the
                    // listener registered above.
                    exoPlayer.prepare();

                    // Slide Time Handler
                    if (!hasVideoError) {
                        // The slider's upper bound becomes the duration in seconds, so loop
                        // positions are chosen within the length of the clip.
                        videoTimeSelectorRSlider.setValueTo(videoDuration);

                        // This only shows a notice and does not stop anything. For example, 4.2 s
                        // or exactly 60 s triggers it, while 5 s and 59.9 s do not.
                        if (videoDuration < 5 || videoDuration >= 60) {
                            AlertUtils.showAlert(MainActivity.this, "Notice", "Video should be greater than 5 seconds and less than 60 seconds.", "Ok", getDrawable(R.drawable.ic_warning));
                        }
                    }
                } else {
                    AlertUtils.showAlert(MainActivity.this, "Error", "Unsupported video format. Maybe corrupted video selected.", "Ok", getDrawable(R.drawable.ic_info_24));
                }


            } catch (Exception e) {
                // An exception thrown after the release at the end of the metadata step reaches
                // this point too, so a second release can happen; any error from that second
                // release is swallowed.
                try {
                    retriever.release();
                } catch (Exception releaseError) {
                    // already released
                }
                // The exception message is shown to the user so the cause of the failure is
                // visible.
                AlertUtils.showAlert(this, "Error", "Unsupported video.\nLog: " + e.getMessage(), "Ok", getDrawable(R.drawable.ic_info_24));
            }

        }

    }

    /**
     * Success requires the matching request code and at least two results, with the first two both
     * granted. Every other outcome, including a different request code, shows a toast and opens
     * this app's settings page.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == STORAGE_REQUEST
                && grantResults.length >= 2
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(MainActivity.this, "Все разрешения получены успешно!", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(MainActivity.this, "Пожалуйста, предоставьте все разрешения", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        }
    }

    /**
     * The player is released before the superclass teardown so that it stops decoding once the
     * activity goes away.
     */
    @Override
    public final void onDestroy() {
        if (exoPlayer != null) {
            exoPlayer.release();
        }
        super.onDestroy();
    }


    /**
     * The dialog cannot be cancelled. Cancel only dismisses it, and the ad flow starts from the
     * Watch Ad handler, which receives this activity.
     */
    public final void showWatchAdDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setCancelable(false);
        dialog.setTitle("Watch video ad");
        dialog.setMessage("Watch a video ad for generating bootanimation.zip file");

        dialog.setNegativeButton("Cancel", new DismissDialogListener());



        dialog.setPositiveButton("Watch Ad", new WatchAdClickListener(this));
        dialog.show();
    }


    /**
     * Copies the shared fields into extras under keys that match their field names; null values
     * such as totalFrameCount are passed along unchanged.
     */
    public final void startProcessing() {
        Intent i = new Intent(MainActivity.this, ProcessingActivity.class);
        i.putExtra("videoPath", videoPath);
        i.putExtra("videoDuration", videoDuration);
        i.putExtra("startLoopPosition", startLoopPosition);
        i.putExtra("endLoopPosition", endLoopPosition);
        i.putExtra("videoFrameRate", videoFrameRate);
        i.putExtra("totalFrameCount", totalFrameCount);
        i.putExtra("deviceWidth", deviceWidth);
        i.putExtra("deviceHeight", deviceHeight);
        startActivity(i);
        // The Handler is created on the calling thread's looper, and this activity finishes 2000
        // ms after ProcessingActivity is started.
        new Handler().postDelayed(this::finish, 2000);
    }


}
