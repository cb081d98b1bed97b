package ir.melvono.util;

/**
 * Server addresses and the reader's launch flag.
 */
public class AppPaths {

    /** Content-server root, ends with "/". Read once from the system property quran.baseUrl. */
    public static String baseUrl = System.getProperty("quran.baseUrl", "http://localhost:8080/");

    /** Base of the recitation archives: baseUrl + "Recitation/" + reciterId + "/" + surahNo. */
    public static String basePath = baseUrl + "Recitation/";

    /** Set to 1 by every screen before it opens SurehActivity with ID/Name/Ayeh. */
    public static int surehLaunchMode = 0;
}
