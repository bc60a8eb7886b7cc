/*
 * Lists the ad placements, each carrying the short label that AdEventLogger puts into reported
 * event names.
 */
package app.ads;

/**
 * 描述: 广告投放位
 */
public enum AdSeat {
    //load
    LoadStart("loading"),
    //home
    MainHome("homeative"),
    ConFull("consuc"),
    DisFUll("dissuc"),
    ConResult("conresult"),
    DisResult("disresult");

    public final String label;
    AdSeat(String label) {
        this.label = label;
    }
}
