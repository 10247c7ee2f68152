/*
 * Mutable holder of ten feedback fields, filled through setters and then turned into a JSON string
 * by toJson for posting.
 */
package net.talrolor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The feedback as it is posted: the user's fields and the device and app fields; null fields are left out of the JSON.
 */
public class FeedbackRequest
{
	private String title;
	private String content;
	private String email;
	private String deviceId;
	private String packageName;
	/**
	 * An int, so when never set it is 0, and unlike the string fields it always appears in the
	 * JSON.
	 */
	private int versionCode;
	private String platform;
	private String osVersion;
	private String model;
	private String language;

	public void setTitle(String title)
	{
		this.title = title;
	}

	public void setContent(String content)
	{
		this.content = content;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}

	public void setDeviceId(String deviceId)
	{
		this.deviceId = deviceId;
	}

	public void setPackageName(String packageName)
	{
		this.packageName = packageName;
	}

	public void setVersionCode(int versionCode)
	{
		this.versionCode = versionCode;
	}

	public void setPlatform(String platform)
	{
		this.platform = platform;
	}

	public void setOsVersion(String osVersion)
	{
		this.osVersion = osVersion;
	}

	public void setModel(String model)
	{
		this.model = model;
	}

	public void setLanguage(String language)
	{
		this.language = language;
	}

	/**
	 * Builds a new JSONObject on each call, so setters called later show up in the next result;
	 * the JSON keys match the field names.
	 */
	public String toJson() throws JSONException
	{
		JSONObject json = new JSONObject();
		json.put("title", title);
		json.put("content", content);
		json.put("email", email);
		json.put("deviceId", deviceId);
		json.put("packageName", packageName);
		json.put("versionCode", versionCode);
		json.put("platform", platform);
		json.put("osVersion", osVersion);
		json.put("model", model);
		json.put("language", language);
		return json.toString();
	}
}
