package selrolia.com.gnsshelper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Hands a folder to Android to show. Targets above API 23 may not hand file URIs to other apps,
 * so the folder goes as a content URI of the manifest's FileProvider.
 */
public class FileOpener {

    public FileOpener(Context context, String path) {
        // The authority must match the manifest's provider: the package name followed by ".files".
        // A path outside that provider's configured folders makes this throw
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".files", new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, DocumentsContract.Document.MIME_TYPE_DIR);
        // Without this grant the viewing app cannot read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Throws ActivityNotFoundException when no app can show a folder.
        context.startActivity(intent);
    }
}
