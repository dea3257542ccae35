/*
 * Gson wrapper for the language response. Its LangData payload, status code and messages have no
 * getters, so they are reachable only through toString.
 */
package dalmenia.vconnect.freeplay.modedp.model.getLanguage;

import com.google.gson.annotations.SerializedName;

public class LangResponse{

	@SerializedName("status_code")
	private int statusCode;

	@SerializedName("data")
	private LangData data;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private String status;

	@Override
 	public String toString(){
		return 
			"LangResponse{" + 
			"status_code = '" + statusCode + '\'' + 
			",data = '" + data + '\'' + 
			",message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
