/*
 * Holds one untyped target whose meaning depends on the method called: telemetry data to send over
 * a binder, a settings file to read as JSON, or a file provider walked against a parsed path
 * pattern. Each method casts the target, so an instance only works with the methods that match
 * what it was built with. For the pattern methods, parsePathPattern splits a marked path into
 * segments, then collectMatchingFiles and filterFiles descend directory trees level by level,
 * matching one segment per level.
 */
package app.settings;

import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import api.ClientCall;

import binder.BinderProxy;
import binder.ParcelHelper;

import ch.qos.logback.core.rolling.helper.FileProvider;

import client.BaseClient;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import storage.FileStore;
import streams.StreamUtils;
import telemetry.TelemetryClient;
import telemetry.TelemetryService;

public final class SettingsCache implements ClientCall {
  public Object target;
  
  public SettingsCache(Object paramObject) {
    this.target = paramObject;
  }
  
  // Wraps every non-empty path segment in the pattern markers.
  public static String wrapPathSegments(String paramString) {
    // Splitting on the separator drops trailing empty strings, so "a/b/" comes back as "a/b" once
    // rejoined.
    String str = File.separator;
    if (paramString.contains(str)) {
      String[] arrayOfString1 = paramString.split(str);
      for (int b = 0; b < arrayOfString1.length; b++) {
        // Empty pieces, such as the leading one in "/a", stay unwrapped so the join restores the
        // root separator.
        if (arrayOfString1[b].length() > 0) {
          arrayOfString1[b] = android.support.v4.media.b_2.a(android.support.v4.media.e_2.b("(?:\ufffe)?"), arrayOfString1[b],
              "(?:\uffff)?");
        } 
      } 
      return TextUtils.join(File.separator, (Object[])arrayOfString1);
    } 
    // A string without a separator is wrapped whole, even when empty.
    return android.support.v4.media.g.c("(?:\ufffe)?", paramString, "(?:\uffff)?");
  }
  
  @Override
  public final void sendTelemetry(Object paramObject1, Object paramObject2) throws RemoteException {
    TelemetryData telemetryData = (TelemetryData)this.target;
    BaseClient baseClient = (TelemetryClient)paramObject1;
    TaskCompletionSource<Void> taskCompletionSource = (TaskCompletionSource<Void>)paramObject2;
    BinderProxy binderProxy = (TelemetryService)baseClient.getService();
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken(binderProxy.descriptor);
    int i = ParcelHelper.marker;
    // The leading 0 or 1 tells the receiver whether a data object follows.
    if (telemetryData == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      telemetryData.writeToParcel(parcel, 0);
    } 
    try {
      // Transaction code 1 carries flag 1, the one-way flag, so no reply parcel is passed and the
      // call does not wait for a result.
      binderProxy.remote.transact(1, parcel, null, 1);
    } finally {
      // The parcel is recycled even if transact throws, but then the task is never completed.
      parcel.recycle();
    } 
    taskCompletionSource.setResult(null);
  }
  
  /**
   * Returns null both when the file is missing and when reading or JSON parsing fails, so callers
   * cannot tell these cases apart.
   */
  public final JSONObject readCachedSettings() {
    if (Log.isLoggable("FirebaseCrashlytics", 3))
      Log.d("FirebaseCrashlytics", "Checking for cached settings...", null); 
    FileInputStream fileInputStream = null;
    JSONObject jSONObject = null;
    try {
      File file = (File)this.target;
      if (file.exists()) {
        fileInputStream = new FileInputStream(file);
        String str = StreamUtils.readFully(fileInputStream);
        jSONObject = new JSONObject(str);
        return jSONObject;
      } 
      if (Log.isLoggable("FirebaseCrashlytics", 2))
        Log.v("FirebaseCrashlytics", "Settings file does not exist.", null); 
      return jSONObject;
    } catch (Exception exception) {
      Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", exception);
      return null;
    } finally {
      StreamUtils.closeQuietly(fileInputStream, "Error while closing settings cache file.");
    } 
  }
  
  public SettingsCache(FileStore paramFileStore) {
    this.target = paramFileStore.getFile("com.crashlytics.settings.json");
  }
  
  /**
   * Collects every directory matched by segments paramInt through size-2, leaving the last segment
   * unused. With three segments, it adds directories matching segment 0 and, inside them, those
   * matching segment 1.
   */
  public final void collectMatchingFiles(List<File> paramList1, List<PathSegment> paramList, int paramInt, List<File> paramList2) {
    if (paramInt >= paramList.size() - 1)
      return; 
    PathSegment pathSegment = paramList.get(paramInt);
    Iterator<File> iterator = paramList1.iterator();
    while (true) {
      if (!iterator.hasNext())
        return; 
      File file = iterator.next();
      if (((FileProvider)this.target).isDirectory(file) && pathSegment.matches(file)) {
        paramList2.add(file);
        collectMatchingFiles(Arrays.asList(((FileProvider)this.target).listFiles(file, null)), paramList, paramInt + 1, paramList2);
      } 
    } 
  }
  
  /**
   * At the last segment any matching file is kept, directory or not; earlier segments only lead
   * into matching directories. With segments [a, b], it returns entries matching b inside
   * directories matching a. The segment is fetched before the bounds check, so an empty segment
   * list throws.
   */
  public final List<File> filterFiles(List<File> paramList, List<PathSegment> paramList1, int paramInt) {
    ArrayList<File> arrayList1 = new ArrayList();
    PathSegment pathSegment = paramList1.get(paramInt);
    int i = paramList1.size() - 1;
    Iterator<File> iterator = paramList.iterator();
    if (paramInt >= i) {
      while (iterator.hasNext()) {
        File file = iterator.next();
        if (pathSegment.matches(file))
          arrayList1.add(file); 
      } 
      return arrayList1;
    } 
    while (iterator.hasNext()) {
      File file = iterator.next();
      if (((FileProvider)this.target).isDirectory(file) && pathSegment.matches(file))
        arrayList1.addAll(filterFiles(Arrays.asList(((FileProvider)this.target).listFiles(file, null)), paramList1, paramInt + 1)); 
    } 
    return arrayList1;
  }
  
  // Splits the path into literal runs and marked pattern segments.
  public final List<PathSegment> parsePathPattern(String paramString) {
    ArrayList<PathSegment> arrayList = new ArrayList();
    ArrayList<String> arrayList1 = new ArrayList();
    String[] arrayOfString;
    int i;
    int b;
    for (arrayOfString = paramString.split(File.separator), i = arrayOfString.length, b = 0; b < i; ) {
      paramString = arrayOfString[b];
      boolean bool = paramString.contains("(?:\ufffe)?");
      boolean bool1 = true;
      // Only a piece holding both markers becomes a pattern; one marker alone leaves it literal,
      // with that marker still stripped.
      if (!bool || !paramString.contains("(?:\uffff)?"))
        bool1 = false; 
      paramString = paramString.replace("(?:\ufffe)?", "").replace("(?:\uffff)?", "");
      if (bool1) {
        // Flushing pending literal pieces first keeps the segments in path order.
        if (!arrayList1.isEmpty()) {
          arrayList.add(new LiteralSegment(TextUtils.join(File.separator, arrayList1)));
          arrayList1.clear();
        } 
        arrayList.add(new PatternSegment(paramString));
      } else {
        arrayList1.add(paramString);
      } 
      b++;
    } 
    // Any literal pieces after the last pattern form a final segment.
    if (!arrayList1.isEmpty())
      arrayList.add(new LiteralSegment(TextUtils.join(File.separator, arrayList1))); 
    return arrayList;
  }
  
  public final List<String> toAbsolutePaths(List<File> paramList) {
    ArrayList<String> arrayList = new ArrayList();
    Iterator<File> iterator = paramList.iterator();
    while (iterator.hasNext())
      arrayList.add(((File)iterator.next()).getAbsolutePath()); 
    return arrayList;
  }
}
