/*
 * A plain holder of nine public string fields, with no methods.
 */
package dalmenia.vconnect.freeplay.model;

public class RadioModel {
    public String app_name,app_link,tag,logo,package_name,vname,image_link,video_link,backgroung;

}
