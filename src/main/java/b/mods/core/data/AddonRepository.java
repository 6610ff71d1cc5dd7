package b.mods.core.data;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import b.mods.core.ui.screen.main.AddonDownloadCallback;

import com.wither.storm.mods.horror.mods.mutant.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.Consumer;

/** The catalogue, shipped as a raw resource, and the downloads from the download host. */
public class AddonRepository {
    public List<String> gifUrls;
    public List<String> imageUrls;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private List<Object> addons = new ArrayList<>();

    public AddonRepository(Context context) {
        this.context = context;
    }

    /** Reads the catalogue: the showcase's lists are set before it returns, the add-ons go to the callback. */
    public void loadData(Consumer<List<Object>> callback) {
        String host = context.getString(R.string.download_host);
        try {
            JSONObject catalogue = new JSONObject(getRawText(R.raw.catalogue));
            gifUrls = urls(host, catalogue.getJSONArray("gifs"));
            imageUrls = urls(host, catalogue.getJSONArray("images"));
            JSONArray items = catalogue.getJSONArray("addons");
            List<Object> loaded = new ArrayList<>();
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                Addon addon = new Addon();
                addon.title = item.getString("title");
                addon.image = host + item.getString("image");
                addon.file = host + item.getString("file");
                addon.packageId = item.getString("package");
                loaded.add(addon);
            }
            addons = loaded;
        } catch (JSONException e) {
            throw new IllegalStateException("Broken catalogue", e);
        }
        callback.accept(addons);
    }

    private static List<String> urls(String host, JSONArray paths) throws JSONException {
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < paths.length(); i++) {
            urls.add(host + paths.getString(i));
        }
        return urls;
    }

    /** True when the device has no connected network. */
    public boolean hasConnectionError() {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network == null || !network.isConnected();
    }

    /** Hands the page [offset, offset + limit) to the callback on the main thread, after this returns. */
    public void loadAddons(int limit, int offset, Consumer<List<Object>> callback) {
        int from = Math.min(offset, addons.size());
        List<Object> page = new ArrayList<>(addons.subList(from, Math.min(from + limit, addons.size())));
        mainHandler.post(() -> callback.accept(page));
    }

    /** Downloads the add-on's file into the public Downloads folder, reporting on the main thread. */
    public void downloadAddon(String packageId, AddonDownloadCallback callback) {
        Addon addon = null;
        for (Object item : addons) {
            if (((Addon) item).packageId.equals(packageId)) {
                addon = (Addon) item;
            }
        }
        String address = addon.file;
        callback.onStarted();
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                folder.mkdirs();
                File file = new File(folder, address.substring(address.lastIndexOf('/') + 1));
                long total = connection.getContentLengthLong();
                long done = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        mainHandler.post(() -> callback.onProgress(percent));
                    }
                }
                mainHandler.post(() -> callback.onDone(file));
            } catch (IOException e) {
                mainHandler.post(callback::onFailed);
            }
        }).start();
    }

    /** The raw resource's text. */
    public String getRawText(int rawId) {
        try (Scanner scanner = new Scanner(context.getResources().openRawResource(rawId), "UTF-8")) {
            return scanner.useDelimiter("\\A").next();
        }
    }
}
