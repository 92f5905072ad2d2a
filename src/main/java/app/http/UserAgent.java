/*
 * Builds one shared User-Agent string from the app version, OS release, device and a nonce when
 * the class loads; getUa appends a shortened token for each request.
 */
package app.http;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.nio.charset.Charset;
import java.util.Random;

public class UserAgent {
  
  public static UserAgent UA = new UserAgent();
  
  public final String nonce;
  public final String ua;
  
  public UserAgent() {
    Random rand = new Random();
    long now = System.currentTimeMillis();
    // The nonce is the current milliseconds followed directly by a random number from 0 to 998,
    // with no separator; for example, millis 1000 and random 42 give "100042".
    nonce = "" + now + rand.nextInt(999);
    String device = "-";
    Object[] args = new Object[5];
    args[0] = "";
    args[1] = AppUtils.getAppVersionName();
    String release;
    try {
      String rawRelease = Build.VERSION.RELEASE;
      if (rawRelease != null) {
        String trimmed = rawRelease.trim();
        StringBuilder builder = new StringBuilder();
        int length = trimmed.length();
        // keep printable ASCII only
        for (int i = 0; i < length; i++) {
          char ch = trimmed.charAt(i);
          if (ch > '\u001f' && ch < '\u007f') {
            builder.append(ch);
          }
        }
        release = builder.toString();
      } else {
        release = "-";
      }
    } catch (Throwable e) {
      release = "-";
    }
    args[2] = release;
    try {
      String rawModel = Build.MODEL;
      String model;
      if (rawModel != null) {
        model = rawModel.trim();
      } else {
        model = "";
      }
      String maker = Build.MANUFACTURER.trim();
      // Falls back to the brand when the manufacturer is empty; if any Build lookup throws, device
      // stays "-".
      String brand = TextUtils.isEmpty(maker) ? Build.BRAND.trim() : maker;
      String sdk = Build.VERSION.SDK;
      device = brand + "/" + model + "/" + (sdk != null ? sdk : "");
    } catch (Throwable e) {}
    args[3] = device;
    args[4] = nonce;
    // With an empty first argument the text reads "Android/<version> (<release>;
    // <maker>/<model>/<sdk>; <nonce>", and getUa adds the closing parenthesis.
    ua = String.format("Android%s/%s (%s; %s; %s", args);
  }
  
  public String getUa(String token) {
    String trimmed = ("" + token).trim();
    // Tokens longer than 15 characters are cut to their first 16, so a 20-character token keeps 16
    // and a 15-character token is unchanged; a null token becomes the text "null".
    String shortToken = trimmed.length() > 15 ? trimmed.substring(0, Math.min(16, trimmed.length())) : trimmed;
    return new String((ua + "; " + shortToken + ")").getBytes(Charset.forName("ISO-8859-1")));
  }
}
