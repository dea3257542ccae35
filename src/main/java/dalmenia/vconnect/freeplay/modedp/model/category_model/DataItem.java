package dalmenia.vconnect.freeplay.modedp.model.category_model;

import json.JsonKey;

/**
 * One category with its icon, id and name.
 */
public class DataItem{

	@JsonKey("icon")
	private String icon;

	@JsonKey("id")
	private int id;

	@JsonKey("name")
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

	@Override
 	public String toString(){
		// The label printed is "ModelVideo", not the class name.
		return 
			"ModelVideo{" + 
			"name = '" + name + '\'' + 
			",icon = '" + icon + '\'' + 
			",id = '" + id + '\'' + 
			"}";
		}
}
