/*
 * Sets up process-wide state when the app starts. On the first start of each installed version it
 * copies the bundled raw "config" properties into private shared preferences. It then reads server
 * URLs and database settings from those preferences into static config fields. Values written to
 * the preferences between upgrades therefore last until the next version change. It finishes by
 * building the shared request queue, starting the statistics SDK with a logging interceptor, and
 * configuring the global image loader.
 */
package com.dalbelix.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.android.volley.RequestQueue;
import com.stat.sdk.core.SdkManager;
import com.stat.sdk.core.SdkStatistics;
import com.sybeVo.service.bean.brands.CategoryBrandsItem;
import com.qualero.core.config.Config;
import com.qualero.core.volley.RequestManager;
import com.metersbonwe.bg.signature.ApiUrls;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.tvmb.core.application.BaseApplication;
import com.tvmb.core.util.XLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

public class BGApplication
        extends BaseApplication {

    private static final String TAG = BGApplication.class.getSimpleName();
    private SharedPreferences localConfig;
    private List<CategoryBrandsItem> brands = new ArrayList<>();
    /**
     * Built once in onCreate from the application context and kept for subclasses.
     */
    protected RequestQueue requestQueue;
    private boolean needsConfigLoad = true;
    public static int initState = 0;
    private String xiaomiAppId = "YOUR_XIAOMI_APP_ID";
    private String xiaomiAppKey = "YOUR_XIAOMI_APP_KEY";

    @Override
    public void onCreate() {
        super.onCreate();
        XLog.DEBUG = false;

        // getVersionName returns an empty string when the package lookup throws, and that value is
        // compared and stored like any other name.
        String versionName =  getVersionName(this);

        localConfig = getSharedPreferences("dalbelix.local.config",
                Context.MODE_PRIVATE);

        // The stored name defaults to "0.0", so a first run copies the config unless the app's own
        // version name is "0.0". Later runs copy again only when the name changes, e.g. stored
        // "1.2" against installed "1.3". The copy overwrites keys of the same name and leaves
        // other keys alone.
        if(!versionName.equals(localConfig.getString("dalbelix.local.version.name", "0.0"))) {
            Properties config = loadPropertiesFromRaw(getBaseContext(),
                    "config", "raw", null);
            Set<Object> keys = config.keySet();
            SharedPreferences.Editor editor = localConfig.edit();
            if (keys != null) {
                Iterator<Object> keyIt = keys.iterator();
                while (keyIt.hasNext()) {
                    Object keyObj = keyIt.next();
                    Object valObj = config.get(keyObj.toString());
                    // Each value is written with the put that matches its runtime type, and values
                    // of any other type are skipped.
                    if (valObj instanceof String) {
                        editor.putString(keyObj.toString(), valObj.toString());
                    } else if (valObj instanceof Boolean) {
                        editor.putBoolean(keyObj.toString(), (Boolean) valObj);
                    } else if (valObj instanceof Float) {
                        editor.putFloat(keyObj.toString(), (Float) valObj);
                    } else if (valObj instanceof Integer) {
                        editor.putInt(keyObj.toString(), (Integer) valObj);
                    } else if (valObj instanceof Long) {
                        editor.putLong(keyObj.toString(), (Long) valObj);
                    }
                }
            }
            // Stamping the version after the copy is what stops the copy on the next start with
            // the same version.
            editor.putString("dalbelix.local.version.name", versionName);
            // commit writes synchronously, so the copied keys and the version stamp reach disk
            // together before startup goes on.
            editor.commit();
        }

        // These reads come after the copy, so newly bundled values win. The fallbacks apply only
        // when a key is absent from the preferences.
        ApiUrls.apiBaseUrl = localConfig.getString("BG.SERVER.URL", "http://www.t.com/");
        ApiUrls.cloudposBaseUrl = localConfig.getString("STORE.SERVER.URL", "http://www.t.com/");
        Config.DB_NAME = localConfig.getString("DB.NAME", "default_cache.db");
        // DB.VERSION is kept as a string and parsed here. A value that is not a decimal integer
        // makes parseInt throw NumberFormatException and stops onCreate.
        Config.DB_VERSION = Integer.parseInt(localConfig.getString(
                "DB.VERSION", "1"));

        requestQueue = RequestManager.initRequestQueue(getApplicationContext());

        SdkManager.init(this, xiaomiAppId, xiaomiAppKey, "xiaomi");
        SdkManager.setReportPolicy(3, 0L);
        SdkManager.start();
        SdkManager.setDebugMode(true);
        SdkStatistics.init();
        // Every event result the SDK passes to its interceptor is logged by StatLogCallback.
        SdkStatistics.setInterceptor(new StatLogCallback(this));
        Context context = getApplicationContext();
        // Create global configuration and initialize ImageLoader with this configuration
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPoolSize(3)
                .threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .memoryCache(new WeakMemoryCache())
                .build();
        // Initialising the singleton here applies this configuration to every later
        // ImageLoader.getInstance() user. It sets three worker threads, first-in-first-out tasks,
        // MD5-named disk cache files, and a weak-reference memory cache holding one size per
        // image.
        ImageLoader.getInstance().init(config);
    }

    private static String getVersionName(Context ctx) {
        String versionName = "";
        try {
            PackageManager pm;
            PackageInfo pi;
            pm = ctx.getPackageManager();
            pi = pm.getPackageInfo(ctx.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            XLog.e(TAG, e.getMessage(), e);
        }
        return versionName;
    }

    /**
     * Resolves a resource by name in the given folder, using "raw" when folder is null or blank.
     * It returns null when ctx is null or loading throws. An unknown name resolves to id 0, which
     * openRawResource rejects, so that case also ends in null.
     */
    private static Properties loadPropertiesFromRaw(Context ctx,
                                                    String propertiesFileName, String folder, String defaultFileName) {
        int resourceId;
        String fileFolder = folder;
        Properties prop = null;
        if (ctx != null) {
            if (fileFolder == null || fileFolder.trim().equals("")) {
                fileFolder = "raw";
            }
            prop = new Properties();
            try {
                String packageName = ctx.getPackageName();
                resourceId = ctx.getResources().getIdentifier(
                        propertiesFileName, fileFolder, packageName);
                prop.load(ctx.getResources().openRawResource(resourceId));
            } catch (Exception e) {
                XLog.e(TAG, "Could not find the properties file.", e);
                prop = null;
            }
        }
        return prop;
    }

}
