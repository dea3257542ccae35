/*
 * Gson target for one language option, holding a numeric id and a display name, with a toString
 * for logging.
 */
package dalmenia.vconnect.freeplay.modedp.model.getLanguage;

import com.google.gson.annotations.SerializedName;

public class LangItem{

	@SerializedName("name")
	private String name;

	@SerializedName("id")
	private int id;

	public String getName(){
		return name;
	}

	public int getId(){
		return id;
	}

	@Override
 	public String toString(){
		return 
			"LangItem{" + 
			"name = '" + name + '\'' + 
			",id = '" + id + '\'' +
			"}";
		}
}
