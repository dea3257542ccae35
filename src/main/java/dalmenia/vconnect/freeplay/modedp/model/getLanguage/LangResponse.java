package dalmenia.vconnect.freeplay.modedp.model.getLanguage;

import json.JsonKey;

/**
 * Language response; only toString shows its contents.
 */
public class LangResponse{

	@JsonKey("status_code")
	private int statusCode;

	@JsonKey("data")
	private LangData data;

	@JsonKey("message")
	private String message;

	@JsonKey("status")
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
