/*
 * Lets a signed-in user choose or receive a video, prepare it and post it with a title, language,
 * category and thumbnail as one multipart request. A video comes from the document picker or a
 * shared ACTION_SEND intent, and its path goes into selectedVideoPath. loadSelectedVideoInfo then
 * saves a thumbnail to thumbnailFile and may start an asynchronous compression that later swaps
 * that path. The spinners show the static lists in MainActivity, fetched from the server when
 * empty. Upload reads this shared state when tapped, and leaving the screen cancels compression
 * and deletes the working folder.
 */
package in.evlevo.shortvideoapp.upload_video;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.evlevo.shortvideoapp.BaseActivity;
import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.SplashActivity;
import in.evlevo.shortvideoapp.TheVideoStatusApp;
import in.evlevo.shortvideoapp.category.MainActivity;
import in.evlevo.shortvideoapp.category.model.CategoryResponse;
import in.evlevo.shortvideoapp.utils.Loader;
import in.evlevo.shortvideoapp.widget.BaseResponse;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.CategoryAdapter;
import com.abedelazizshe.lightcompressorlibrary.CompressionListener;
import unnamed.FileUtils;
import unnamed.ImageCompressor;
import unnamed.LanguageAdapter;
import unnamed.NetworkUtil;
import unnamed.PrefsUtils;
import unnamed.UploadConfig;
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor;
import com.abedelazizshe.lightcompressorlibrary.VideoQuality;

public class UploadActivity extends BaseActivity {

    @BindView(R.id.mAUpload_rlMainView)
    public RelativeLayout mAUploadRlMainView;
    @BindView(R.id.mAUploadEdtVideoTitle)
    public EditText mAUploadEdtVideoTitle;
    @BindView(R.id.mAUploadLblFileName)
    public TextView mAUploadLblFileName;
    @BindView(R.id.mAUploadSpLanguage)
    public Spinner mAUploadSpLanguage;
    @BindView(R.id.mAUploadSpCategory)
    public Spinner mAUploadSpCategory;
    @BindView(R.id.aUpload_txtMaxSize)
    public TextView aUpload_txtMaxSize;
    @BindView(R.id.mAUploadFlSelectVideo)
    public FrameLayout mAUploadFlSelectVideo;
    @BindView(R.id.mAUploadLblThumbnailName)
    public TextView mAUploadLblThumbnailName;
    @BindView(R.id.mToolbar)
    public Toolbar mToolbar;
    @BindView(R.id.mLoader)
    public Loader mLoader;
    @BindView(R.id.imageView)public ImageView imageView;

    /**
     * Current video to upload. It is set by the picker result, by a shared intent or by a
     * successful compression, and read when the upload is built; while null, loadSelectedVideoInfo
     * does nothing.
     */
    public String selectedVideoPath;

    public LanguageAdapter languageAdapter;
    public CategoryAdapter categoryAdapter;
    /**
     * JPEG written by saveThumbnail for the current video. It is null when there was no bitmap or
     * the write failed, and the upload check then refuses to send.
     */
    public File thumbnailFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_upload);
        ButterKnife.bind(this);

        // The lists are static and shared with MainActivity. They are created here if absent, so
        // the later clear, addAll and adapter calls never see null.
        if (MainActivity.languageList == null) {
            MainActivity.languageList = new ArrayList<>();
        }
        if (MainActivity.categoryList == null) {
            MainActivity.categoryList = new ArrayList<>();
        }

        // With both lists filled, a shared video can be handled right away. Otherwise categories
        // are fetched first, and onCategoriesLoaded calls checkSharedIntent after filling them.
        // The adapters below are built before that response can arrive, because Retrofit delivers
        // it later on the main thread.
        if (!MainActivity.languageList.isEmpty() && !MainActivity.categoryList.isEmpty()) {
            checkSharedIntent();
        } else {
            loadCategories(true);
        }

        setupToolbar(mToolbar, getString(R.string.upload_video));

        // Fills the configured megabyte limit into the size hint; isFileSizeAllowed checks against
        // the same value.
        aUpload_txtMaxSize.setText(getString(R.string.file_upload_size,String.valueOf(UploadConfig.maxFileSizeMb)));

        languageAdapter = new LanguageAdapter(this,MainActivity.languageList);
        mAUploadSpLanguage.setAdapter(languageAdapter);

        categoryAdapter = new CategoryAdapter(this,MainActivity.categoryList);
        mAUploadSpCategory.setAdapter(categoryAdapter);

        // This call also creates alertBuilder, which showSuccessDialog reuses later, so it has to
        // run during onCreate.
        showLoginRequiredIfNeeded();
    }

    public final void checkSharedIntent(){
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if (type.equals("video/*") || type.equals("video/mp4")) {
                    // Path resolution and copying run on a new thread to keep them off the main
                    // thread. Every view update inside handleSharedVideo goes back through
                    // runOnUiThread.
                    new Thread(new Runnable() {
                        public void run() {
                            handleSharedVideo(intent);
                        }
                    }).start();
            }
        }
    }

    /**
     * Runs on the thread started by checkSharedIntent. When the URI resolves to a file path, that
     * path is used as it is. Otherwise the content is passed with a fresh file from
     * createVideoFile to copyUriToFile, and that file is used only if it exists afterwards. The
     * loader is shown only for the copy branch and is hidden on every outcome, including an
     * exception.
     */
    public void handleSharedVideo(Intent intent){
        Uri sharedVideoUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        if (sharedVideoUri != null) {
            try {
                String path = FileUtils.getPath(this,sharedVideoUri);

                if(path!=null){
                    selectedVideoPath = path;
                    runOnUiThread(new Runnable() {
                        public void run() {
                            loadSelectedVideoInfo();
                        }
                    });
                }else{
                    runOnUiThread(new Runnable() {
                        public void run() {
                            showLoader(R.string.video_processing);
                        }
                    });
                    File file = createVideoFile();
                    copyUriToFile(this, file, sharedVideoUri);

                    // A null file or a file that is still missing after the copy ends with the
                    // server error toast instead of loading a video.
                    if (file != null && file.exists()) {
                        selectedVideoPath = file.getAbsolutePath();
                        runOnUiThread(new Runnable() {
                            public void run() {
                                loadSelectedVideoInfo();
                            }
                        });
                    }else{
                        runOnUiThread(new Runnable() {
                            public void run() {
                                showToast(getString(R.string.server_error));
                            }
                        });
                    }

                    runOnUiThread(new Runnable() {
                        public void run() {
                            hideLoader();
                        }
                    });
                }
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        hideLoader();
                        showToast(getString(R.string.server_error));
                        e.printStackTrace();
                    }
                });
            }
        }else{
            runOnUiThread(new Runnable() {
                public void run() {
                    showToast(getString(R.string.server_error));
                    hideLoader();
                }
            });
        }
    }

    /**
     * An empty stored user_id counts as signed out. The dialog cannot be cancelled, and its only
     * button finishes the activity, so no upload can start without a user id.
     */
    public final void showLoginRequiredIfNeeded() {
        alertBuilder = new AlertDialog.Builder(this);

        String uId = PrefsUtils.getString(this,"video_details","user_id","");
        if (TextUtils.isEmpty(uId)){
            alertBuilder.setTitle("Login Require")
                    .setMessage("Click 'Cancel' to close the app...!")
                    .setCancelable(false)
                    .setNegativeButton("Cancel", (dialog, which) -> closeAppOnCancel(dialog,which));

            alertBuilder.create().show();
        }
    }

    @OnClick({R.id.mAUploadBtnUpload, R.id.mAUploadFlSelectVideo,R.id.mAUploadFlSelectThumbnail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.a_upload_btnShare:
                // Checks run in a fixed order: network, title, non-empty language and category
                // lists, a video with a thumbnail, then file size. The first failure shows its
                // message and returns without sending.
                if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
                    mAUploadEdtVideoTitle.setError(null);
                    if (BaseActivity.isNullOrEmpty(mAUploadEdtVideoTitle.getText().toString().trim())) {
                        mAUploadEdtVideoTitle.requestFocus();
                        mAUploadEdtVideoTitle.setError(getString(R.string.please_enter_video_title));
                        return;
                    }else if (MainActivity.languageList == null || MainActivity.languageList.size() == 0) {
                        showToast(getString(R.string.please_select_language));
                        return;
                    }else if (MainActivity.categoryList == null || MainActivity.categoryList.size() == 0) {
                        showToast(getString(R.string.please_select_category));
                        return;
                    }
                    UploadRequest request;
                    MultipartBody.Part part;
                    request = new UploadRequest();
                    // Spinner positions index straight into the shared lists, so those lists must
                    // match what the adapters display. The language is sent by name and the
                    // category by id.
                    request.setVLanguage(MainActivity.languageList.get(mAUploadSpLanguage.getSelectedItemPosition()).getLName());
                    request.setVCategory(MainActivity.categoryList.get(mAUploadSpCategory.getSelectedItemPosition()).getCId());
                    request.setVTitle(mAUploadEdtVideoTitle.getText().toString().trim());
                    // A missing stored username or email falls back to a fixed default rather than
                    // blocking the upload.
                    request.setVUserName(PrefsUtils.getString(this,"video_details","username","admin"));
                    request.setVEmail(PrefsUtils.getString(this,"video_details","email","admin@mail.example"));

                    final MultipartBody.Builder builder = new MultipartBody.Builder();
                    // The thumbnail comes from loadSelectedVideoInfo, so no upload is possible
                    // before a video with a saved thumbnail has been loaded.
                    if (BaseActivity.isNullOrEmpty(selectedVideoPath) || thumbnailFile == null || BaseActivity.isNullOrEmpty(thumbnailFile.getAbsolutePath())) {
                        showSnackbar(mAUploadRlMainView, getString(R.string.please_select_video));
                        return;
                    }
                    File videoFile = new File(selectedVideoPath);

                    //Is Size Allowed
                    if(!isFileSizeAllowed(videoFile.getPath())){
                        showToast(getString(R.string.bigger_file_error));
                        return;
                    }

                    // The body is read from the file on disk and sent as part "video_file" under
                    // the file's own name.
                    RequestBody videoBody = RequestBody.create(MediaType.parse("video"), videoFile);
                    part = MultipartBody.Part.createFormData("video_file", videoFile.getName(), videoBody);
                    builder.addPart(part);

                    // The size must be set before the request is turned into JSON on the next
                    // line, because toJson captures the fields at that moment. For example, a file
                    // of 1,572,864 bytes is sent as "1.5 MB".
                    request.setVSize(formatFileSize(videoFile.getPath()));

                    builder.addFormDataPart("upload_data", TheVideoStatusApp.getInstance().getGson().toJson(request));

                    builder.setType(MultipartBody.FORM);

                    // The thumbnail is recompressed by ImageCompressor, and the file at the
                    // returned path is sent as "img_file".
                    File photoFile = new File(ImageCompressor.compressImage(thumbnailFile.getAbsolutePath()));
                    RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), photoFile);
                    part = MultipartBody.Part.createFormData("img_file", photoFile.getName(), reqFile);
                    builder.addPart(part);

                    hideKeyboard(mAUploadEdtVideoTitle);
                    // The body holds the parts video_file, upload_data and img_file, in that
                    // order.
                    uploadVideo(builder.build());
                }else {
                    showToast(getString(R.string.no_internet_msg));
                }
                break;
            // Without permission, the picker opens only after the grant, from
            // onRequestPermissionsResult.
            case R.id.a_upload_flSelectVideo:
                if (hasStoragePermission()) {
                    openVideoPicker();
                } else {
                    requestStoragePermission();
                }
                break;
            // This only asks for permission. A grant then opens the video picker through
            // onRequestPermissionsResult.
            case R.id.a_upload_flSelectThumbnail:
                if (!hasStoragePermission()) {
                    requestStoragePermission();
                }
                break;
        }
    }

    /**
     * Divides the byte length twice by 1024 in floating point, so fractions count. For example,
     * 5,767,168 bytes is 5.5 MB, which passes a limit of 6 and fails a limit of 5. A missing file
     * has length 0 and passes.
     */
    public final boolean isFileSizeAllowed(String filePath){
        File file = new File(filePath);
        double bytes = file.length();
        double sizeMB = (bytes / 1024) / 1024;
        return sizeMB <= UploadConfig.maxFileSizeMb;
    }

    public final boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openVideoPicker();
                } else {
                    showSnackbar(mAUploadRlMainView, getString(R.string.permission_msg));
                }
                break;
        }
    }

    public final void openVideoPicker() {
        // Both branches ask for MP4 with multiple selection allowed and use request code 1, which
        // onActivityResult matches. Below KitKat a chooser over ACTION_GET_CONTENT is shown. From
        // KitKat on, the document picker with CATEGORY_OPENABLE returns only content that can be
        // opened as a stream.
        Intent intent;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent = new Intent();
            intent.setType("video/mp4");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, getString(R.string.select_video)), 1);
        } else {
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            intent.setType("video/mp4");
            startActivityForResult(intent, 1);
        }
    }

    public final void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
    }

    /**
     * Several picks arrive in ClipData and a single pick in getData. Each URI is turned into a
     * path by FileUtils.getPath and added to the list even when that path is null.
     */
    public final List<String> getPathsFromIntent(int requestCode, Intent intent){
        List<String> fileList = new ArrayList<>();

        final ClipData data = intent.getClipData();
        if (data != null) {
            for (int i = 0; i < data.getItemCount(); i++) {
                String filepath = FileUtils.getPath(this,data.getItemAt(i).getUri());
                fileList.add(filepath);
            }
        } else {
            String filepath = FileUtils.getPath(this,intent.getData());
            fileList.add(filepath);
        }
        return fileList;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other request code, or a cancelled pick, leaves the current selection unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {

            final List<String> files = getPathsFromIntent(requestCode,data);
            if(files!=null && !files.isEmpty()){

                // Only the first path is tested for null before the loop runs.
                final String file = files.get(0);
                if (file != null) {
                    // Only the last picked file is kept
                    for(int i=0;i<files.size();i++){
                        selectedVideoPath = files.get(i);
                    }

                    loadSelectedVideoInfo();
                }
            }
        }
    }

    /**
     * Shows the file name and a frame thumbnail, saves that thumbnail for the upload, then reads
     * width and height to decide on compression. Because the thumbnail is saved before the
     * metadata step, a video whose metadata cannot be read still gets a thumbnail and stays
     * uncompressed.
     */
    public final void loadSelectedVideoInfo(){
        if(selectedVideoPath == null){
            return;
        }

        File file = new File(selectedVideoPath);

        mAUploadLblFileName.setText(file.getName());

        Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(selectedVideoPath, MediaStore.Images.Thumbnails.FULL_SCREEN_KIND);
        imageView.setImageBitmap(thumbnail);

        saveThumbnail(thumbnail);

        try {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(selectedVideoPath);
            String h = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);

            String w = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            mediaMetadataRetriever.release();

            // A missing dimension gives null here, and Integer.parseInt then throws; the catch
            // below absorbs it.
            int originalHeight = Integer.parseInt(h);
            int originalWidth = Integer.parseInt(w);

            // Using the smaller side makes the choice independent of orientation: 720x1280 and
            // 1280x720 both give 720.
            int smallerDimension = Math.min(originalWidth,originalHeight);
            long sizeInMb = getFileSizeInMb(selectedVideoPath);

            // Compress only videos that are both large in resolution and in file size
            if(smallerDimension > 500 && sizeInMb > 5){
                // 720 gives HIGH, 1080 gives MEDIUM and 1440 gives LOW. A 480-pixel video is never
                // compressed. Neither is a 5.9 MB file, which getFileSizeInMb rounds down to 5.
                if(smallerDimension<=799){
                    compressVideo(VideoQuality.HIGH);
                }else if(smallerDimension<=1100){
                    compressVideo(VideoQuality.MEDIUM);
                }else{
                    compressVideo(VideoQuality.LOW);
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a path under external storage at Android/data/<package>/Files, creating the folder if
     * needed and returning null when it cannot be made. The file itself is not created; callers
     * write to it.
     */
    public final File createVideoFile(){
        File fileDirectory = new File(Environment.getExternalStorageDirectory()
                + "/Android/data/"
                + getApplicationContext().getPackageName()
                + "/Files");

        if (!fileDirectory.exists()) {
            if (!fileDirectory.mkdirs()) {
                return null;
            }
        }

        // Names have minute resolution, so compressVideo gives its output a name of its own: a
        // shared video copied here in the same minute is its input.
        String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmm").format(new Date());
        return new File(fileDirectory.getPath() + File.separator + "MI_" + timeStamp + ".mp4");
    }

    /**
     * Shows the loader, then hands selectedVideoPath and an output path to VideoCompressor, which
     * reports back through the listener. Only onSuccess switches selectedVideoPath to the
     * compressed file; failure or cancel keeps the original path. Each of these three callbacks
     * hides the loader.
     */
    public final void compressVideo(VideoQuality quality){
        showLoader(R.string.video_processing);
        final File compressedVideo = new File(createVideoFile().getPath().replace(".mp4", "_compressed.mp4"));
        VideoCompressor.start(
                selectedVideoPath,
                compressedVideo.getAbsolutePath(),
                new CompressionListener() {
                    @Override
                    public void onStart() {
                        mLoader.setText("0%");
                    }

                    @Override
                    public void onSuccess() {
                        hideLoader();
                        selectedVideoPath = compressedVideo.getAbsolutePath();
                    }

                    @Override
                    public void onFailure(String failureMessage) {
                        hideLoader();
                        showToast("Error while compressing video, please try again.");
                    }

                    @Override
                    public void onProgress(final float progress) {
                        // Progress is posted to the main thread before the loader view is touched.
                        // A value such as 42.7 shows as "42%".
                        runOnUiThread(new Runnable() {
                            public void run() {
                                mLoader.setText((int) progress + "%");
                            }
                        });
                    }

                    @Override
                    public void onCancelled() {
                        hideLoader();
                        showToast("Compression is cancelled by user, please try again.");
                    }
                },
                quality,
                false,
                true);
    }

    /**
     * Writes the bitmap as a full-quality JPEG into a fresh file from createThumbnailFile. Any
     * file or write error resets thumbnailFile to null, and the upload check then refuses to send
     * until another video is loaded.
     */
    public final void saveThumbnail(Bitmap bitmap) {
        // A video with no frame to show gives no bitmap, and so no thumbnail file.
        thumbnailFile = bitmap == null ? null : createThumbnailFile();
        if(thumbnailFile == null){
            return;
        }

        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(thumbnailFile);
            bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    100,
                    outputStream
            );
            outputStream.close();
        } catch (FileNotFoundException e) {
            thumbnailFile = null;

        } catch (IOException e) {
            thumbnailFile = null;

        }
    }

    /**
     * Uses the same folder as createVideoFile, with the same minute-based name and a ".jpg"
     * extension. A thumbnail saved again within the same minute replaces the earlier one.
     */
    public final File createThumbnailFile(){
        File fileDirectory = new File(Environment.getExternalStorageDirectory()
                + "/Android/data/"
                + getApplicationContext().getPackageName()
                + "/Files");

        if (!fileDirectory.exists()) {
            if (!fileDirectory.mkdirs()) {
                return null;
            }
        }

        String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmm").format(new Date());
        return new File(fileDirectory.getPath() + File.separator + "MI_" + timeStamp + ".jpg");
    }

    /**
     * Fetches languages and categories in one call. A false status shows the server's message and
     * a missing body shows a generic error; both go through showErrorMessage, which also hides the
     * loader. Without network, only the no-internet message is shown.
     */
    public void loadCategories(boolean showLoader){
        if(NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())){
            if(showLoader){
                showLoader(R.string.video_processing);
            }

            apiService.getCategories().enqueue(new Callback<CategoryResponse>() {
                @Override
                public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                    if(response.body()!=null){
                        if(response.body().getStatus()){
                            onCategoriesLoaded(response.body());
                        } else{
                            showErrorMessage(101,response.body().getMessage());
                        }
                    }else{
                        showErrorMessage(101, getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<CategoryResponse> call, Throwable t) {
                    showErrorMessage(101, TheVideoStatusApp.getInstance().getString(R.string.something_went_wrong));
                }
            });
        }else{
            showNoInternet();
        }
    }

    /**
     * Both lists are emptied and refilled in place, keeping the list objects handed to the
     * adapters in onCreate, and then each adapter is notified. An empty category list shows a
     * server error. An empty language list is silent, and the upload check reports it later.
     * checkSharedIntent runs last, so a shared video waits for this data.
     */
    public void onCategoriesLoaded(CategoryResponse categoryResponse){
        hideLoader();
        MainActivity.languageList.clear();
        MainActivity.categoryList.clear();
        if (categoryResponse != null) {
            if (categoryResponse.getCategory() == null || categoryResponse.getCategory().size() == 0) {
                showToast(getString(R.string.server_error));
            }else{
                MainActivity.categoryList.addAll(categoryResponse.getCategory());
            }
            categoryAdapter.notifyDataSetChanged();

            if (categoryResponse.getLanguage() != null && categoryResponse.getLanguage().size() != 0) {
                MainActivity.languageList.addAll(categoryResponse.getLanguage());
            }
            languageAdapter.notifyDataSetChanged();

            checkSharedIntent();
        }
    }

    /**
     * Sends the multipart body while the loader is shown. Responses that reach a finishing
     * activity are dropped, so no dialog or snackbar is raised on it.
     */
    public void uploadVideo(MultipartBody body){
        if(NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())){
            showLoader(R.string.video_processing);
            apiService.uploadVideo(body).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    if(!isFinishing()) {
                        // 403 means the account was blocked by an admin
                        if (response.code() == 403) {
                            showAccountBlockedDialog();
                            return;
                        }

                        if (response.body() != null) {
                            if (response.body().getStatus()) {
                                onUploadSuccess(response.body());
                            } else {
                                showErrorMessage(103,response.body().getMessage());
                            }
                        } else {
                            showErrorMessage(103, getString(R.string.server_error));
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    if(!isFinishing()) {
                        showErrorMessage(103, TheVideoStatusApp.getInstance().getString(R.string.something_went_wrong));
                    }
                }
            });
        }else{
            showNoInternet();
        }
    }

    /**
     * The OK button of the success dialog runs onBackPressed, which also deletes the working
     * folder.
     */
    public void onUploadSuccess(BaseResponse baseResponse){
        hideLoader();
        showSuccessDialog(baseResponse.getMessage());
    }

    public void showLoader(int loaderText){
        if(mLoader!=null){
            mLoader.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoader(){
        if(mLoader!=null){
            mLoader.setVisibility(View.GONE);
        }
    }

    public void showNoInternet(){
        hideLoader();
        showSnackbar(mAUploadRlMainView,getString(R.string.no_internet_msg));
    }

    public void showErrorMessage(int tag, String message){
        hideLoader();
        showSnackbar(mAUploadRlMainView,message);
    }

    /**
     * The unit comes from the base-1024 logarithm of the length. For 1,572,864 bytes the ratio is
     * about 2.06, so the index is 2 (MB), and 1,572,864 / 1024² = 1.5 prints as "1.5 MB". Empty or
     * missing files give "0".
     */
    public String formatFileSize(String filePath){
        File file = new File(filePath);
        long bytes = file.length();

        if (bytes <= 0) return "0";

        final String[] units = new String[]{"B", "kB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(bytes) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(bytes / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Integer division truncates, so 6,291,455 bytes gives 5 and 6,291,456 gives 6. Missing files
     * give 0.
     */
    public long getFileSizeInMb(String filePath){

        File file = new File(filePath);
        long bytes = file.length();

        if (bytes > 0){
            return bytes/1024/1024;
        }

        return 0;
    }

    /**
     * Shown when the upload gets a 403. It hides the loader and offers only OK, which clears the
     * stored session and finishes.
     */
    public final void showAccountBlockedDialog() {
        hideLoader();
        AlertDialog.Builder builder = new AlertDialog.Builder(UploadActivity.this);

        builder.setTitle("Suspicious Activity Detected");

        String message = "Admin blocked your account access. " +
                "Don't worry, still you can continue to watch and enjoy the app" +
                ", but you can't upload the video.\n\n" +
                "For more info, please contact us on "+getString(R.string.company_email)+"\n\n" +
                "Click OK to log out.";

        builder.setMessage(message);

        builder.setPositiveButton("OK", (dialog, which) -> logOutAndFinish(dialog,which));

        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Created by showLoginRequiredIfNeeded during onCreate and reused by showSuccessDialog, so
     * that call must come first.
     */
    public AlertDialog.Builder alertBuilder;
    public final void showSuccessDialog(final String message) {
        alertBuilder.setMessage(message)
                .setTitle("Success")
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, which) -> returnAfterSuccess(dialog,which));

        AlertDialog alertDialog = alertBuilder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Deletes the children before their parent, because File.delete fails on a directory that
     * still has entries.
     */
    public void deleteRecursively(final File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursively(child);
            }
        }
        fileOrDirectory.delete();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        VideoCompressor.cancel();
        deleteRecursively(new File(Environment.getExternalStorageDirectory() + "/Android/data/"
                + getApplicationContext().getPackageName()
                + "/Files"));
        if (isTaskRoot()) {
            Intent intent = new Intent(this, SplashActivity.class);
            startActivity(intent);
        }
    }

    private void returnAfterSuccess(DialogInterface dialogInterface, int i) {
        onBackPressed();
    }

    /**
     * Finishes the activity and closes the dialog; this is reached only from the login-required
     * dialog.
     */
    private void closeAppOnCancel(DialogInterface dialogInterface, int i) {
        finish();
        dialogInterface.cancel();
    }

    /**
     * Clears every value stored under "video_details", including user_id, so the next visit shows
     * the login-required dialog, then finishes.
     */
    private void logOutAndFinish(DialogInterface dialog,int i){
        PrefsUtils.getPreferences(this,"video_details")
                .edit()
                .clear()
                .apply();
        finish();
    }
}
