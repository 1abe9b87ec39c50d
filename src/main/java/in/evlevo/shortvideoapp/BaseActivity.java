/*
 * Gives every screen the same setup in onCreate: one ApiService from ApiClient and a download
 * folder that is created if missing. Subclasses must call super.onCreate before they use
 * apiService or downloadDirectory. The file helpers all work on that folder: findDownloadedFile
 * checks for a name in it, and saveStatus fills it through the private copy loop. shareFile and
 * shareToWhatsApp both build their send intent in shareIntent around a FileProvider URI. The
 * remaining helpers are thin wrappers over Toast, Snackbar, Glide, Intent and the input method
 * service.
 */
package in.evlevo.shortvideoapp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

import unnamed.ApiClient;
import unnamed.ApiService;
import unnamed.MediaScanner;

/**
 * Base of the app's activities: the API service, the download folder "<external storage>/<app_name>"
 * (the folder VideoPlayerFragment plays saved copies from), toolbar, messages, navigation and file
 * sharing helpers.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Set in onCreate, so it is null until super.onCreate has run.
     */
    public ApiService apiService;
    public File downloadDirectory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiService = ApiClient.getApiService();
        // The folder sits under the external storage root and is named by the app_name string.
        // BaseFragment builds the same path, so activities and fragments see the same files.
        downloadDirectory = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
        // mkdirs returns false both when the folder already exists and when creating it fails. The
        // result is ignored, so a failure only shows up later, when something is written into the
        // folder.
        downloadDirectory.mkdirs();
    }

    /**
     * Sets the toolbar as the action bar with the given title and a back arrow that closes the screen.
     */
    public void setupToolbar(Toolbar toolbar, String title) {
        setSupportActionBar(toolbar);
        // Must follow setSupportActionBar, which makes the toolbar the action bar being titled.
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The arrow finishes this activity; it does not use a declared parent activity.
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int messageRes) {
        showToast(getString(messageRes));
    }

    public void showSnackbar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    public void openActivity(Class<?> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    /**
     * Opens the screen with one int extra, growing it out of the tapped view.
     */
    public void openActivityWithExtra(Class<?> activityClass, View view, String key, int value) {
        Intent intent = new Intent(this, activityClass);
        intent.putExtra(key, value);
        // The scale-up starts at the view's own top-left corner (0, 0) with the view's width and
        // height, so the new screen grows from the tapped view's bounds.
        startActivity(intent, ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle());
    }

    public static void loadImage(Context context, ImageView imageView, String url, int placeholderRes, int errorRes) {
        // placeholderRes shows while the image loads, and errorRes shows if the load fails.
        Glide.with(context).load(url).placeholder(placeholderRes).error(errorRes).into(imageView);
    }

    /** True for null, "" and text of only blanks. */
    public static boolean isNullOrEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view only supplies the window token, so any view attached to the window will do.
        // Flags 0 places no condition on hiding.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** The file of that name in the download folder, or null when it has not been downloaded. */
    public File findDownloadedFile(String fileName) {
        File file = new File(downloadDirectory, fileName);
        // Existence is the only check, so a directory or a partly written file of that name is
        // also returned.
        return file.exists() ? file : null;
    }

    public void shareFile(File file) {
        // The chooser, titled with lbl_share_status_via, lets the user pick any app that accepts
        // the intent.
        startActivity(Intent.createChooser(shareIntent(file), getString(R.string.lbl_share_status_via)));
    }

    public void shareToWhatsApp(File file) {
        Intent share = shareIntent(file);
        // Restricting the intent to one package removes the chooser. Callers check isAppInstalled
        // first, as DisplayActivity does, because startActivity otherwise throws
        // ActivityNotFoundException.
        share.setPackage("com.whatsapp");
        startActivity(share);
    }

    private Intent shareIntent(File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType(type != null ? type : "*/*");
        // The authority must match a FileProvider declared as the package name plus
        // ".fileprovider". The file must also lie in a path that provider exposes, or
        // getUriForFile throws IllegalArgumentException.
        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file));
        share.putExtra(Intent.EXTRA_TEXT, getString(R.string.lbl_share_status_caption));
        // Without this flag, the receiving app could not open the content URI.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return share;
    }

    /**
     * Copies a status image or video into the download folder under its own name and adds it to
     * the media store.
     */
    public void saveStatus(String path) {
        File source = new File(path);
        // The copy keeps the source's file name, so saving the same status twice overwrites the
        // earlier copy.
        File target = new File(downloadDirectory, source.getName());
        // Only the input stream is closed here; copy opens and closes the output. Any IOException
        // from either side, including a missing source, ends in the single toast below.
        try (InputStream in = new FileInputStream(source)) {
            copy(in, target);
            // Constructed only for its effect; no reference to the instance is kept.
            new MediaScanner(this, target);
            showToast(R.string.download_complete);
        } catch (IOException e) {
            showToast(R.string.something_wrong_try_again);
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flags 0: only whether the package exists matters, and the returned info is
            // discarded.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Applied to a list after its adapter is set; the lists fill their parent, whatever the rows. */
    public static void setupRecyclerView(RecyclerView recyclerView) {
        // Fixed size tells RecyclerView that changes to the items never resize the list view
        // itself, so inserts and removals skip a full re-layout of the parent.
        recyclerView.setHasFixedSize(true);
    }

    /** Copies the content behind source (e.g. a shared content:// video) into destination. */
    public void copyUriToFile(Context context, File destination, Uri source) throws IOException {
        // The input stream is closed when done. IOException reaches the caller, unlike saveStatus,
        // which turns it into a toast.
        try (InputStream in = context.getContentResolver().openInputStream(source)) {
            copy(in, destination);
        }
    }

    /**
     * Copies chunks of up to 8192 bytes until read returns -1 at end of stream. FileOutputStream
     * truncates an existing destination first. A failure midway leaves the partly written file in
     * place.
     */
    private static void copy(InputStream in, File destination) throws IOException {
        try (OutputStream out = new FileOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                // read may fill less than the whole buffer, so only the first read bytes are
                // written.
                out.write(buffer, 0, read);
            }
        }
    }
}
