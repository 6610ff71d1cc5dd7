/*
 * Reads the bundled catalogue into showcase GIF and image URL lists and a list of Addon entries,
 * then serves copied pages of those entries and downloads an entry's file. loadData must run
 * first, because loadAddons and downloadAddon read the list it builds, and each call replaces all
 * three lists. Page and download callbacks arrive on the main thread through the handler.
 */
package b.mods.core.data;

import android.content.*;
import android.net.*;
import android.os.*;

import b.mods.core.ui.screen.main.*;

import com.wither.storm.mods.horror.mods.mutant.*;

import org.json.*;

import java.io.*;
import java.net.*;
import java.util.*;
import java.util.function.*;

/** Addresses in the catalogue are relative to the download host. */
public class AddonRepository {
    public List<String> gifUrls, imageUrls;
    public List<Object> addons;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    public AddonRepository(Context context) { this.context = context; }

    public void loadData(Consumer<List<Object>> callback) {
        gifUrls = new ArrayList<>();
        imageUrls = new ArrayList<>();
        addons = new ArrayList<>();
        // Paths are joined by plain concatenation, so the host must end with any separator they
        // need.
        String host = context.getString(R.string.download_host);
        try {
            JSONObject catalogue = new JSONObject(getRawText(R.raw.catalogue));
            JSONArray gifs = catalogue.getJSONArray("gifs"), images = catalogue.getJSONArray("images");
            JSONArray items = catalogue.getJSONArray("addons");
            // images is read at the same index as gifs, so it must have at least as many entries
            // or getString throws.
            for (int i = 0; i < gifs.length(); i++) {
                gifUrls.add(host + gifs.getString(i));
                imageUrls.add(host + images.getString(i));
            }
            for (int i = 0; i < items.length(); i++) {
                JSONArray item = items.getJSONArray(i); // title, image, file, package
                Addon addon = new Addon();
                addon.title = item.getString(0);
                addon.image = host + item.getString(1);
                addon.file = host + item.getString(2);
                addon.packageId = item.getString(3);
                addons.add(addon);
            }
        } catch (JSONException e) {
            // Rethrown unchecked; the lists then keep whatever entries were read before the
            // failure.
            throw new IllegalStateException(e);
        }
        // Called synchronously on the caller's thread, unlike the posted callback of loadAddons.
        callback.accept(addons);
    }

    public boolean hasConnectionError() {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return network == null || !network.isConnected();
    }

    /** Calls back after this returns. */
    public void loadAddons(int limit, int offset, Consumer<List<Object>> callback) {
        // For 45 entries, limit 20 and offset 40 copies entries 40 to 44; an offset past the size
        // throws IndexOutOfBoundsException.
        List<Object> page = new ArrayList<>(addons.subList(offset, Math.min(offset + limit, addons.size())));
        main.post(() -> callback.accept(page));
    }

    public void downloadAddon(String packageId, AddonDownloadCallback callback) {
        // Fires even when no entry matches packageId, and then nothing else is called.
        callback.onStarted();
        for (Object addon : addons) {
            if (((Addon) addon).packageId.equals(packageId)) {
                String address = ((Addon) addon).file;
                File file = new File(Environment.getExternalStorageDirectory(),
                        Environment.DIRECTORY_DOWNLOADS + address.substring(address.lastIndexOf('/')));
                new Thread(() -> {
                    file.getParentFile().mkdirs();
                    try {
                        URLConnection connection = new URL(address).openConnection();
                        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                            byte[] buffer = new byte[8192];
                            for (int n, done = 0; (n = in.read(buffer)) > 0; ) {
                                out.write(buffer, 0, n);
                                // getContentLength is -1 when the length is unknown, and the max
                                // keeps the divisor at least done, giving 100 then; with length
                                // 1000 and 250 bytes read it gives 25.
                                int percent = (done += n) * 100 / Math.max(connection.getContentLength(), done);
                                main.post(() -> callback.onProgress(percent));
                            }
                        }
                        main.post(() -> callback.onDone(file));
                    } catch (IOException e) {
                        // Any IOException, from connecting, reading or writing the file, ends in
                        // onFailed.
                        main.post(callback::onFailed);
                    }
                }).start();
            }
        }
    }

    public String getRawText(int rawId) {
        // The \\A delimiter matches only at input start, so next returns the whole resource as one
        // token.
        return new Scanner(context.getResources().openRawResource(rawId)).useDelimiter("\\A").next();
    }
}
