package dalmenia.vconnect.freeplay.modedp.model.category_model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson target for one category, holding its id, display name and icon string. All three are
 * read-only after parsing.
 */
public class DataItem{

	@SerializedName("icon")
	private String icon;

	@SerializedName("id")
	private int id;

	@SerializedName("name")
	private String name;

	public String getIcon(){
		return icon;
	}

	public int getId(){
		return id;
	}

	public String getName(){
		return name;
	}

	/**
	 * Prints name, icon and id for logging.
	 */
	@Override
 	public String toString(){
		return 
			"ModelVideo{" + 
			"name = '" + name + '\'' + 
			",icon = '" + icon + '\'' + 
			",id = '" + id + '\'' + 
			"}";
		}
}
