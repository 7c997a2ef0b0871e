/*
 * Installs itself as the process-wide default uncaught-exception handler, remembering the previous
 * one. On a crash it gathers the app version and the readable Build fields into a map. It then
 * builds a stack-trace text covering the throwable and its cause chain, logs both, appends the
 * trace to a per-day file on external storage, and exits the app through AppManager. init must run
 * with a Context before any crash so that mContext and the previous handler are set.
 */
package com.calvora.base.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.LogUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CrashHandlerUtil implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "CrashHandlerUtil";
    //系统默认的UncaughtException处理类
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private static CrashHandlerUtil INSTANCE = new CrashHandlerUtil();
    //上下文
    private Context mContext;
    //用来存储设备信息和异常信息
    private Map<String, String> infos = new HashMap<String, String>();
    //用于格式化日期,作为日志文件名的一部分
    private DateFormat formatter;

    //保证只有一个CrashHandler实例
    public static CrashHandlerUtil getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context;
        //获取系统默认的UncaughtException处理器
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        //设置该crash处理器为程序的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // handleException returns false only for a null throwable, so the previous handler is
        // reached only then and only if one existed; every other case, including a null previous
        // handler, ends in appExit.
        if (!handleException(ex) && mDefaultHandler != null) {
            //如果用户没有处理则让系统默认的异常处理器来处理
            mDefaultHandler.uncaughtException(thread, ex);
        } else {
            AppManager.getAppManager().appExit();
        }
    }

    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }
        //收集设备系统信息,版本信息等
        collectDeviceInfo(mContext);
        //保存日志文件
        collectCrashInfo(ex);
        return true;
    }

    //收集设备参数信息
    public void collectDeviceInfo(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // A NameNotFoundException here is only logged, and the Build fields are still
            // collected afterwards.
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                // A null versionName is stored as the text null so the map value is never null.
                String versionName = packageInfo.versionName == null ? "null" : packageInfo.versionName;
                String versionCode = packageInfo.versionCode + "";
                //保存版本名和版本号
                infos.put("versionName", versionName);
                infos.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, e.toString());
        }
        //获取系统所有字段信息
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                // Reading with a null instance works only for static fields; any field that
                // throws, or whose null value fails toString, is logged and skipped without ending
                // the loop.
                infos.put(field.getName(), field.get(null).toString());
            } catch (Exception e) {
                Log.e(TAG, e.toString());
            }
        }
    }

    private void collectCrashInfo(Throwable ex) {
        StringBuffer stringBuffer = new StringBuffer();
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        //循环着将所有异常信息写入writer中
        while (cause != null) {
            // Each cause is printed on its own after the main trace, following getCause until it
            // returns null.
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String result = writer.toString();
        stringBuffer.append(result);


        // The device map is only logged; the file receives the stack-trace text alone.
        LogUtils.debugLongInfo("错误版本信息 = " + GsonUtils.toJson(infos));
        LogUtils.debugLongInfo("错误日志信息 = " + stringBuffer.toString());

        try {
            // A failure to write the file is logged and swallowed, so uncaughtException still goes
            // on to exit the app.
            saveCrashInfo2File(stringBuffer.toString());
        } catch (IOException e) {
            LogUtils.debugLongInfo("保存日志出现异常  = " + e.getMessage());
            e.printStackTrace();
        }
    }

    public void saveCrashInfo2File(String errorLog) throws IOException {
        String saveFileDir;
        //判断SD卡是否存在
        boolean sdExist = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED);
        // When external storage is not mounted, a fixed sdcard path is used instead.
        if (sdExist) {
            saveFileDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            saveFileDir = "/mnt/sdcard";
        }
        //创建yyyy-MM-dd格式的时间,在日志中使用
        formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String currentDate = formatter.format(new Date());
        LogUtils.debugLongInfo("发生错误的时间 = " + currentDate);

        String path = saveFileDir + "/log";
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        //错误日志文件名字
        File logFile = new File(path, "log-" + currentDate + ".txt");
        if (!logFile.exists()) {
            logFile.createNewFile();
        }
        FileWriter fileWriter = new FileWriter(logFile, true);
        fileWriter.write(errorLog);
        fileWriter.close();
        LogUtils.debugLongInfo("保存的文件地址  = " + path);
    }
}
