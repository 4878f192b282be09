package cn.callazo.jucat.app.entity;

/**
 * Splash ad; SplashActivity reads type as a field (0 opens url, 1 and 2 open a main-screen tab).
 */
public class AppStoreBean {
    public int type;
    private String img_path;
    private String url;

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
