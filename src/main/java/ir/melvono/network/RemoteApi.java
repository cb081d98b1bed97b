/*
 * Pulls catalogue data from the app's server: the latest app version, and the lists of
 * translations, exegesis types and reciters. Each method runs one blocking GET through HttpRequest
 * and acts only on a 200 status. Every exception is printed and swallowed, so on any failure the
 * caller simply gets nothing new rather than an error. The three list methods parse a JSON array
 * of objects with the keys ar, en, fa and id into model objects, then hand the whole list to a new
 * QuranDao for saving.
 */
package ir.melvono.network;

import android.content.Context;

import ir.melvono.database.QuranDao;
import ir.melvono.model.Exegesis;
import ir.melvono.model.Recitation;
import ir.melvono.model.Translation;
import ir.melvono.model.VersionInfo;
import ir.melvono.util.AppPaths;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RemoteApi {

    public static VersionInfo fetchVersion(Context context) {
        VersionInfo info = new VersionInfo();
        try {
            HttpRequest request = new HttpRequest(AppPaths.baseUrl + "android/ver", context);
            request.addHeader("Content-Type", "application/x-www-form-urlencoded");
            request.send(HttpMethod.GET, false);
            String responseBody = request.getResponseBody();
            // When the request fails, the status stays 0, so no field is set and the empty
            // VersionInfo is returned.
            if (request.getStatusCode() == 200) {
                // The body is trimmed because readStream adds a trailing newline: "42\n" gives
                // versionCode 42 and a download URL ending in android/apk?ver=42. A non-numeric
                // body throws NumberFormatException, which is caught, so the info keeps code 0 and
                // a null URL.
                info.setVersionCode(Integer.valueOf(responseBody.trim()).intValue());
                info.setDownloadUrl(AppPaths.baseUrl + "android/apk?ver=" + responseBody.trim());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    public static void fetchTranslations(Context context) {
        try {
            HttpRequest request = new HttpRequest(AppPaths.baseUrl + "Translation/list", context);
            request.addHeader("Content-Type", "application/x-www-form-urlencoded");
            request.send(HttpMethod.GET, false);
            String responseBody = request.getResponseBody();
            // On any non-200 reply nothing is parsed and QuranDao is never called.
            if (request.getStatusCode() == 200) {
                List list = new ArrayList();
                // Every object must carry all four keys, because getString and getInt throw on a
                // missing one. That exception skips the save for the whole batch, not just the one
                // entry.
                JSONArray array = new JSONArray(responseBody);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    Translation translation = new Translation();
                    translation.setArabic(item.getString("ar"));
                    translation.setEnglish(item.getString("en"));
                    translation.setPersian(item.getString("fa"));
                    translation.setTranslationId(item.getInt("id"));
                    list.add(translation);
                }
                // The DAO is created only after the full list has parsed, so each call saves at
                // most once, and only with the complete list.
                QuranDao dao = new QuranDao(context);
                dao.saveTranslations(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void fetchExegeses(Context context) {
        try {
            HttpRequest request = new HttpRequest(AppPaths.baseUrl + "Exegesis/list", context);
            request.addHeader("Content-Type", "application/x-www-form-urlencoded");
            request.send(HttpMethod.GET, false);
            String responseBody = request.getResponseBody();
            if (request.getStatusCode() == 200) {
                List list = new ArrayList();
                // Parsed the same way as in fetchTranslations; the resulting Exegesis objects go
                // to saveTafsirTypes.
                JSONArray array = new JSONArray(responseBody);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    Exegesis ex = new Exegesis();
                    ex.setArabic(item.getString("ar"));
                    ex.setEnglish(item.getString("en"));
                    ex.setPersian(item.getString("fa"));
                    ex.setRecordId(item.getInt("id"));
                    list.add(ex);
                }
                QuranDao dao = new QuranDao(context);
                dao.saveTafsirTypes(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void fetchRecitations(Context context) {
        try {
            HttpRequest request = new HttpRequest(AppPaths.baseUrl + "Recitation/list", context);
            request.addHeader("Content-Type", "application/x-www-form-urlencoded");
            request.send(HttpMethod.GET, false);
            String responseBody = request.getResponseBody();
            if (request.getStatusCode() == 200) {
                List list = new ArrayList();
                JSONArray array = new JSONArray(responseBody);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // Only the names and the id are filled here; each Recitation's url, label and
                    // surah items are left unset.
                    Recitation voice = new Recitation();
                    voice.setArabic(item.getString("ar"));
                    voice.setEnglish(item.getString("en"));
                    voice.setPersian(item.getString("fa"));
                    voice.setRecordId(item.getInt("id"));
                    list.add(voice);
                }
                QuranDao dao = new QuranDao(context);
                dao.saveReciters(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
