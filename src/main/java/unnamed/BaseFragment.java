/*
 * Sets downloadDirectory in onAttach, using the same path as BaseActivity. It is null until the
 * fragment is attached, so findDownloadedFile must not run before then. Sharing is handed to the
 * host activity, which must be a BaseActivity or the cast fails. The other helpers use
 * requireContext, which throws when the fragment is detached.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.io.File;

import in.evlevo.shortvideoapp.BaseActivity;
import in.evlevo.shortvideoapp.R;

/**
 * Base of the feed fragments: the same download folder and helpers as BaseActivity. The host
 * activity is a BaseActivity.
 */
public class BaseFragment extends Fragment {

    public File downloadDirectory;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        downloadDirectory = new File(Environment.getExternalStorageDirectory(), context.getString(R.string.app_name));
        // Repeating this for every attach is harmless; mkdirs just returns false when the folder
        // already exists.
        downloadDirectory.mkdirs();
    }

    /** The file of that name in the download folder, or null when it has not been downloaded. */
    public File findDownloadedFile(String fileName) {
        File file = new File(downloadDirectory, fileName);
        return file.exists() ? file : null;
    }

    public void shareFile(File file) {
        ((BaseActivity) requireActivity()).shareFile(file);
    }

    public void showToast(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void openActivity(Class<?> activityClass) {
        startActivity(new Intent(requireContext(), activityClass));
    }

    /** True for null, "" and text of only blanks. */
    public static boolean isNullOrEmpty(String text) {
        return BaseActivity.isNullOrEmpty(text);
    }
}
