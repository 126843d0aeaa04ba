package com.brinelor.luckybootanimator.activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.google.android.ads.nativetemplates.TemplateView;
import com.brinelor.bootanimator.R;

import listeners.OpenDirectoryListener;

import ads.NativeAdStyles;

import app.state.BundleStateRestorer;

import app.ui.handlers.BackPressClickListener;
import app.ui.handlers.CancelJobClickListener;
import app.ui.handlers.CleanupRunnable;
import app.ui.handlers.DismissAndNotifyRunnable;
import app.ui.handlers.DismissClickListener;
import app.ui.handlers.BootAnimationZipper;
import app.ui.handlers.IoCleanupRunnable;

import ffmpeg.session.FFmpegSession;
import ffmpeg.session.FFmpegSessionCompleteCallback;
import ffmpeg.session.SessionCompleteTask;

import utils.AlertUtils;

import app.convert.ConversionNotifier;
import app.convert.StatisticsHandler;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

/**
 * {@link Activity} class для обработки видео в прогресс странице.
 *<p>
 * После завершения преобразования автомачтически предоставляет
 * возможность открыть директорию с выходным сжатым файлом
 *<p>
 */
public class ProcessingActivity extends AppCompatActivity{
    public ProgressBar progressBar;
    public TextView progressText, statusText,doNotCloseText;
    public Button cancelButton, openDirectoryButton;
    public TemplateView nativeAdView;
    public File tempFramesDir;
    public String descriptionFilePath;
    /**
     * Remains null until progress_start_broadcast arrives.
     */
    public String sessionId = null;
    public boolean processingFinished = false;
    public String outputZipPath;
    public String archivesDir, tempPart0Dir, tempPart1Dir, tempPart2Dir, tempDir;
    public float startLoopPosition = 0.0F, endLoopPosition = 0.0F;
    /**
     * Stays at 10 only when the launching intent lacks the expected extras. Otherwise it is
     * overwritten in onCreate.
     */
    public int videoFrameRate = 10;
    public String deviceWidth =  null, deviceHeight = null;
    public BroadcastReceiver broadcastReceiver;

    /**
     * Данный метод задействуется при осуществлении нажатий  пользователем аппаратной или системной кнопки "назад" на
     * мобильном устройстве и служит для отслеживания и вывода диалогового окна в случае,
     * если процесс преобразования в данный момент еще не завершен.
     */
    @Override
    public final void onBackPressed() {
        // processingFinished becomes true only on failed, canceled, zipping_complete_broadcast and
        // zipping_failed_broadcast. Until one of these arrives, back opens the cancel dialog
        // instead of leaving the page.
        if (!processingFinished) {
            showCancelDialog();
        } else {
            // Вызов метода super.onBackPressed(), когда обработка завершена
            super.onBackPressed();
        }
    }

    /**
     * Снимает регистрацию приёмника состояний, чтобы закрытая страница больше не получала рассылки.
     */
    @Override
    public final void onDestroy() {
        // The receiver is registered unconditionally in onCreate, so it is always registered by
        // the time this runs.
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    /**
     * Метод отображает диалоговое окно с возможностью подтверждения преобразования.
     * <p>
     * Этот метод выполняет следующие действия:
     * <ol>
     *     <li>Создает новое диалоговое окно с помощью {@link AlertDialog.Builder}.</li>
     *     <li>Устанавливает заголовок диалогового окна.</li>
     *     <li>Устанавливает сообщение диалогового окна.</li>
     *     <li>Устанавливает поведение диалогового окна как отменяемого.</li>
     *     <li>Устанавливает отрицательную кнопку с текстом "No".</li>
     *     <li>Устанавливает слушатель для отрицательной кнопки, который использует {@link DismissClickListener}.</li>
     *     <li>Устанавливает положительную кнопку с текстом "Yes".</li>
     *     <li>Устанавливает слушатель для положительной кнопки, который использует {@link CancelJobClickListener}.</li>
     *     <li>Создает и отображает диалоговое окно.</li>
     * </ol>
     * </p>
     * <p>
     * Пользовательские действия:
     * <ul>
     *     <li>Если пользователь нажимает "No", диалоговое окно закрывается.</li>
     *     <li>Если пользователь нажимает "Yes", будет выполнена отмена задачи.</li>
     * </ul>
     * </p>
     */
    private void showCancelDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle("Cancel process");
        dialogBuilder.setMessage("Do you want to cancel this process?");
        dialogBuilder.setCancelable(true);
        DismissClickListener dismissClickListener = new DismissClickListener();
        dialogBuilder.setNegativeButton("No", dismissClickListener);
        dialogBuilder.setPositiveButton("Yes", new CancelJobClickListener(this));
        dialogBuilder.create();
        dialogBuilder.show();
    }

    /**
     * Вызывается при первом создании страницы.
     * В данном методе происходит создание страницы. А именно:
     * <ol>
     *     <li>Переключение исходной разметки страницы в {@link R.layout#activity_processing}
     *     и настроект пути к различным каталогам.</li>
     *     <li>Подгружает рекламу и заполняет вид её элементами.</li>
     *     <li>Создает тулбар для возможности возврата на главное меню.</li>
     *     <li>Создает и регистрирует {@link BroadcastReceiver},
     *     который обрабатывает различные события, связанные с процессом генерации архива.</li>
     *     <li>Затем запускает поток для извлечения кадров из видео с помощью FFmpegKit и передает его в
     *     соответвующий фоновый поток.</li>
     * </ol>
     * @param savedInstanceState данный параметр сохраняет текущее состояние активности
     */
    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables", "SimpleDateFormat"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Включать ли константу FLAG_KEEP_SCREEN_ON,
        // сохраняющую страницу включенной на протяжении всего процесса генерации значений
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Загрузка разметки страницы activity_processing.xml
        setContentView(R.layout.activity_processing);

        // Инициализация компонентов
        progressBar = findViewById(R.id.processing_progress_indicator_bar);
        progressText = findViewById(R.id.processing_progress_indicator_tv);
        cancelButton = findViewById(R.id.cancel_process_btn);
        openDirectoryButton = findViewById(R.id.open_directory_btn);
        statusText = findViewById(R.id.processingStatusTV);
        doNotCloseText = findViewById(R.id.doNotCloseAppTV);
        //инициализация и доступ к нативной рекламной вьюшке
        nativeAdView  = findViewById(R.id.native_ad_template_view_in_process_activity);

        // Получение путей к директориям
        archivesDir = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/Archives/";
        String tempFramesPath = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/.Temp_Frames/";
        tempPart0Dir = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/.temp_lba/part0/";
        tempPart1Dir = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/.temp_lba/part1/";
        tempPart2Dir = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/.temp_lba/part2/";
        tempDir = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)+
                "/.temp_lba/";
        descriptionFilePath =  getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) +
                "/.temp_lba/desc.txt";
        // Форматирование текущей даты и времени
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
        // The date pattern avoids colons and spaces, so the result can be used directly in a file
        // name.
        String currentDateTime = dateFormat.format(Calendar.getInstance().getTime());
        // Генерация имени выходного архива
        outputZipPath = archivesDir + "bootanimation_" + currentDateTime + ".zip";
        //Если реклама была предоставлена, то подгрузить ее в вьюшку
        if (MainActivity.nativeAd != null) {
            //Заполнение рекламы и установка значений видимости
            nativeAdView.setVisibility(View.VISIBLE);
            //далее  создание стиля для вьюшки и применение этого стиля, а также передача
            // константы с данными рекламы на вьюшку
            NativeAdStyles styles = new NativeAdStyles();
            ColorDrawable background = new ColorDrawable(getColor(R.color.white));
            styles.backgroundDrawable = background;
            nativeAdView.setStyles(styles);
            nativeAdView.setNativeAd(MainActivity.nativeAd);
        }

        // Создание и отображение тулбара для возврата к главному меню
        Toolbar fragmentToolbar =
                findViewById(R.id.toolbar_in_progress_page);
        getDelegate().setSupportActionBar(fragmentToolbar);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setTitle("Processing Video");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        fragmentToolbar.setNavigationOnClickListener(new BackPressClickListener(this));

        // Инициализация диалога прогресса
        ProgressDialog progressDialog = new ProgressDialog(this);
        // The dialog is not cancelable, so the user cannot dismiss it while zipping is in
        // progress.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Creating bootanimation.zip file...");

        // Инициализация BroadcastReceiver
        broadcastReceiver = new ProcessingStatusReceiver(this) {
            @Override
            public final void onReceive(Context context, Intent intent) {
                // Only the actions added to intentFilter below can reach this switch, so every
                // case label must also be registered there. Registered actions are never null.
                switch (Objects.requireNonNull(intent.getAction())) {
                    case "progress_percent":
                        String totalProgress = intent.getStringExtra("total_progress");
                        progressText.setText(totalProgress + "%");
                        statusText.setText("Извлечение кадров...");
                        // Progress arrives as a string extra. parseInt throws if the sender puts
                        // anything other than a plain integer in it.
                        progressBar.setProgress(Integer.parseInt(totalProgress));
                        break;
                    case "success":
                        cancelButton.setVisibility(View.GONE);
                        progressText.setText("100%");
                        progressBar.setProgress(100);

                        // Смещение и длина зацикленной части в кадрах
                        int actualPartLengthInFrames = (int)
                                Math.round(videoFrameRate *  (endLoopPosition - startLoopPosition));
                        int partOffSetFrames = (int) Math.round(videoFrameRate * startLoopPosition);

                        // Zipping runs on its own thread so that onReceive, which runs on the main
                        // thread, is not blocked. processingFinished stays false here, so back
                        // presses still ask for confirmation until a zipping result arrives.
                        new Thread(new BootAnimationZipper(ProcessingActivity.this,
                                partOffSetFrames, actualPartLengthInFrames)).start();

                        statusText.setText("Frames extracted.");
                        break;
                    case "failed":
                        AlertUtils.showAlert(ProcessingActivity.this, "Failed",
                                getString(R.string.failed_convert_error),
                                "Ok",
                                getDrawable(R.drawable.ic_error_outline));
                        cancelButton.setVisibility(View.GONE);
                        progressText.setText("Error");
                        progressBar.setProgress(0);
                        statusText.setText("Failed");
                        statusText.setTextColor(getColor(R.color.red));
                        doNotCloseText.setVisibility(View.GONE);
                        processingFinished = true;
                        Objects.requireNonNull(getSupportActionBar())
                                .setTitle("Не удалось обработать видео");
                        break;
                        case "canceled":
                            AlertUtils.showAlert(ProcessingActivity.this,"Canceled",
                                    getString(R.string.canceled_convert_message),
                                    "Ok", getDrawable(R.drawable.ic_error_outline));
                            cancelButton.setVisibility(View.GONE);
                            progressText.setText("Отмена");
                            progressBar.setProgress(0);
                            statusText.setText("Canceled");
                            statusText.setTextColor(getColor(R.color.red));
                            processingFinished = true;
                            Objects.requireNonNull(getSupportActionBar())
                                    .setTitle("Отменена обработка видео");
                            break;

                        case "progress_start_broadcast":
                            // The session id only arrives with this broadcast. The cancel button
                            // is shown at the same moment, so it never appears before an id is
                            // known.
                            sessionId = intent.getStringExtra("session_id");
                            cancelButton.setVisibility(View.VISIBLE);
                            break;

                        case "moving_files_progress":
                            String totalProgressOfFrameMoving =
                                    intent.getStringExtra("total_progress_of_moving_files");
                            progressText.setText(totalProgressOfFrameMoving+"%");
                            progressBar.setProgress(Integer.parseInt(totalProgressOfFrameMoving));
                            statusText.setText("Moving frames...");
                            break;

                        case "successfully_moved_files":
                            // This dialog is not cancelable. It stays up until either
                            // zipping_complete_broadcast or zipping_failed_broadcast dismisses it.
                            progressDialog.show();
                            cancelButton.setVisibility(View.GONE);
                            progressText.setText("Zipping");
                            progressText.setTextSize(18);
                            progressBar.setProgress(100);
                            statusText.setText("Creating bootanimation.zip file...");
                            break;
                        case "zipping_complete_broadcast":
                            progressDialog.dismiss();
                            processingFinished = true;
                            progressText.setText("Готово");
                            progressText.setTextSize(18);
                            progressBar.setProgress(100);
                            statusText.setText("Successfully generated archive at \"" + outputZipPath + "\"");
                            doNotCloseText.setVisibility(View.GONE);
                            Objects.requireNonNull(getSupportActionBar()).setTitle("Video Processed");
                            if (MainActivity.interstitialAd != null) {
                                ProgressDialog dialog = new ProgressDialog(ProcessingActivity.this);
                                dialog.setMessage("Loading ad...");
                                dialog.show();
                                // Inside the anonymous receiver, this refers to the receiver, not
                                // the activity. That is why ProcessingStatusReceiver keeps its own
                                // reference to the activity. The loading dialog is dismissed 1500
                                // ms later on the main thread's looper.
                                new Handler().postDelayed(new DismissAndNotifyRunnable(this, dialog), 1500L);
                            }
                            break;
                        case "zipping_failed_broadcast":
                            progressDialog.dismiss();
                            processingFinished = true;
                            progressText.setText("Failed");
                            progressText.setTextColor(getColor(R.color.red));
                            progressText.setTextSize(18);
                            progressBar.setProgress(100);
                            statusText.setText("Не удалось сгенерировать bootanimation.zip файл.");
                            statusText.setTextColor(getColor(R.color.red));
                            doNotCloseText.setVisibility(View.GONE);
                            Objects.requireNonNull(getSupportActionBar()).setTitle("Ошибка при обработке видео");
                            break;
                    }
            }
        };

        // Регистрация BroadcastReceiver; с Android 13 он принимает только рассылки этого приложения
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("success");
        intentFilter.addAction("failed");
        intentFilter.addAction("canceled");
        intentFilter.addAction("progress_percent");
        intentFilter.addAction("progress_start_broadcast");
        intentFilter.addAction("moving_files_progress");
        intentFilter.addAction("successfully_moved_files");
        intentFilter.addAction("zipping_complete_broadcast");
        intentFilter.addAction("zipping_failed_broadcast");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // RECEIVER_NOT_EXPORTED requires Android 13 or later. Older versions only have the
            // two-argument overload.
            registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, intentFilter);
        }

        // Установка обработчиков нажатий для кнопок
        cancelButton.setOnClickListener(new BackPressClickListener(this));
        openDirectoryButton.setOnClickListener(new OpenDirectoryListener(this));

        /*
        Получение интента с extra параметрами: путь к видео ("videoPath"), длительность видео ("videoDuration"),
        начальная позиция цикла ("startLoopPosition"), конечная позиция цикла ("endLoopPosition"), частоту кадров видео
        ("videoFrameRate"), общее количество кадров ("totalFrameCount"), ширину устройства ("deviceWidth") и высоту
        устройства ("deviceHeight").
         */
        Bundle args = getIntent().getExtras();
        if (args != null) {
            // Every one of these extras must be present. If even one is missing, no directories
            // are created and no processing starts, so the page stays in its initial state and the
            // back button keeps showing the cancel dialog.
            if (args.containsKey("videoPath") && args.containsKey("videoDuration")
                    && args.containsKey("startLoopPosition") && args.containsKey("endLoopPosition")
                    && args.containsKey("videoFrameRate") && args.containsKey("totalFrameCount")
                    && args.containsKey("deviceWidth") && args.containsKey("deviceHeight")
            ) {

                // Инициализация переменных путей и настроек
                String videoPath = args.getString("videoPath");
                float videoDuration = args.getFloat("videoDuration");
                startLoopPosition = args.getFloat("startLoopPosition");
                endLoopPosition = args.getFloat("endLoopPosition");
                videoFrameRate = args.getInt("videoFrameRate");
                String totalFrameCount = args.getString("totalFrameCount");
                deviceWidth = args.getString("deviceWidth");
                deviceHeight = args.getString("deviceHeight");

                // These locals shadow the String fields of the same name. Only tempFramesDir is
                // stored as a field.
                File archivesDir = new File(this.archivesDir);
                tempFramesDir = new File(tempFramesPath);
                File tempPart0Dir = new File(this.tempPart0Dir);
                File tempPart1Dir = new File(this.tempPart1Dir);
                File tempPart2Dir = new File(this.tempPart2Dir);

                // Создание необходимых директорий, если они не существуют
                if (!archivesDir.exists()) {
                    archivesDir.mkdirs();
                }
                if (!tempFramesDir.exists()) {
                    tempFramesDir.mkdirs();
                }

                if (!tempPart0Dir.exists()) {
                    tempPart0Dir.mkdirs();
                }
                if (!tempPart1Dir.exists()) {
                    tempPart1Dir.mkdirs();
                }
                if (!tempPart2Dir.exists()) {
                    tempPart2Dir.mkdirs();
                }

                // Запуск очистки временных директорий в отдельном потоке
                new Thread(new CleanupRunnable(this)).start();

                // Проверка, пуст ли временный каталог кадров
                    File[] tempFrames = tempFramesDir.listFiles();
                    // listFiles returns null when the directory cannot be listed, for example if
                    // mkdirs above failed. In that case this line throws, and onCreate stops
                    // before any work is started.
                    Objects.requireNonNull(tempFrames);
                    // Extraction runs only when the frames directory is empty. If frames are
                    // already present, ffmpeg is skipped and the thread in the else branch runs
                    // instead.
                    if (tempFrames.length == 0) {
                        // Если файлов нет, запускаем извлечение кадров

                        // Формирование пути вывода и аргументов команды FFmpeg
                        String outputPath = new StringBuilder()
                                .append(tempFramesPath)
                                .append("%0")
                                .append(totalFrameCount.length())
                                .append("d.jpg")
                                .toString();

                        // Формирование аргументов команды FFmpeg
                        String ffmpegCommand = "-i \"" + videoPath + "\" -y \"" + outputPath + "\"";

                        // Создание обработчика прогресса и выполнение FFmpeg команды
                        ConversionNotifier progressHandler = new ConversionNotifier(this);
                        FFmpegSessionCompleteCallback executeCallback = new FFmpegSessionCompleteCallback(progressHandler);
                        BundleStateRestorer completeCallback = new BundleStateRestorer();
                        StatisticsHandler logCallback = new StatisticsHandler(progressHandler, videoDuration);

                        // Разбор командной строки на аргументы с учетом одинарных и двойных кавычек
                        ArrayList<String> argumentList = new ArrayList<>();
                        StringBuilder currentArgument = new StringBuilder();
                        boolean singleQuoteStarted = false;
                        boolean doubleQuoteStarted = false;
                        // Splits the command the way a shell would for simple cases, so a quoted
                        // path with spaces stays one argument. For example, -i "/a b.mp4" -y
                        // "/t/%03d.jpg" becomes four arguments: -i, /a b.mp4, -y and /t/%03d.jpg.
                        // The quote marks themselves are dropped.
                        for (int index = 0; index < ffmpegCommand.length(); index++) {
                            Character previousChar;
                            if (index > 0) {
                                previousChar = ffmpegCommand.charAt(index - 1);
                            } else {
                                previousChar = null;
                            }
                            char currentChar = ffmpegCommand.charAt(index);
                            // A space outside any quotes ends the current argument. Runs of spaces
                            // and quoted empty strings such as "" never add an empty argument,
                            // because only a non-empty builder is flushed.
                            if (currentChar == ' ') {
                                if (!singleQuoteStarted && !doubleQuoteStarted) {
                                    if (currentArgument.length() > 0) {
                                        argumentList.add(currentArgument.toString());
                                        currentArgument = new StringBuilder();
                                    }
                                    continue;
                                }
                            } else if (currentChar == '\'' && (previousChar == null || previousChar.charValue() != '\\')) {
                                if (singleQuoteStarted) {
                                    singleQuoteStarted = false;
                                    continue;
                                }
                                // Inside a double-quoted section a single quote falls through and
                                // is kept literally, so an apostrophe in the video path survives.
                                if (!doubleQuoteStarted) {
                                    singleQuoteStarted = true;
                                    continue;
                                }
                            } else if (currentChar == '"' && (previousChar == null || previousChar.charValue() != '\\')) {
                                if (doubleQuoteStarted) {
                                    doubleQuoteStarted = false;
                                    continue;
                                }
                                // Likewise, a double quote inside a single-quoted section is kept
                                // as a literal character.
                                if (!singleQuoteStarted) {
                                    doubleQuoteStarted = true;
                                    continue;
                                }
                            }
                            currentArgument.append(currentChar);
                        }
                        // The loop only flushes on a space, so the last argument has to be added
                        // here or it would be lost.
                        if (currentArgument.length() > 0) {
                            argumentList.add(currentArgument.toString());
                        }
                        String[] commandArguments = argumentList.toArray(new String[0]);

                        FFmpegSession session = new FFmpegSession(
                                commandArguments,
                                executeCallback,
                                completeCallback,
                                logCallback
                        );
                        SessionCompleteTask ffmpegSessionTask = new SessionCompleteTask(session);
                        // The session is submitted to FFmpegKit's shared executor, so onCreate
                        // returns right away. The future is kept on the session object.
                        session.future = FFmpegKitConfig.asyncExecutorService.submit(ffmpegSessionTask);
                    } else {
                        // Если кадры уже существуют, запускаем обработку в отдельном потоке
                        new Thread(new IoCleanupRunnable(this)).start();
                    }
            }
        }
    }

    /**
     * Приёмник состояний обработки этой страницы; хранит ссылку на страницу,
     * чтобы отложенные задачи, созданные в нём, могли к ней обратиться.
     */
    public abstract static class ProcessingStatusReceiver extends BroadcastReceiver {
        /**
         * Final, so the receiver always refers to the activity that created it.
         */
        public final ProcessingActivity activity;

        public ProcessingStatusReceiver(ProcessingActivity activity) {
            this.activity = activity;
        }
    }
}
