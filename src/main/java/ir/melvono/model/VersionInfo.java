/*
 * Holds the version code and download link that RemoteApi.fetchVersion fills from the server. Both
 * stay 0 and null when the fetch fails.
 */
package ir.melvono.model;

public class VersionInfo {

    private int versionCode;
    private String downloadUrl;


    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getVersionCode() {
        return versionCode;
    }


}
