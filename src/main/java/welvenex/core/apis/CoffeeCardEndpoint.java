/*
 * Reads a coffee card array that was stored with Java serialization in the app's private files and
 * returns the first card's number. getCachedCoffeeCardResponse delegates to getResponseFromDisk
 * and treats a null result as no card. The nested classes are Gson field mappings that also
 * implement Serializable, so the same objects can be written to and read back from disk.
 */
package welvenex.core.apis;

import android.app.Activity;

import com.google.gson.annotations.SerializedName;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Date;

import timber.log.Timber;

public class CoffeeCardEndpoint {

	private final static String COFFEE_CARD_FILE_NAME = "coffeeCard";

	/**
	 * Returns the number of the first cached card, or null when the cache file is missing or
	 * unreadable. An empty cached array also gives null.
	 */
	public String getCachedCoffeeCardResponse(Activity caller)
	{
		// Only IO and class-not-found errors are caught below, so a file holding some other
		// Serializable type raises ClassCastException here.
		CoffeeCard[] cachedResponse = (CoffeeCard[])getResponseFromDisk(caller, COFFEE_CARD_FILE_NAME);
		String coffeeCardNumber = null;

		if (cachedResponse != null && cachedResponse.length > 0)
			coffeeCardNumber = cachedResponse[0].number;

		return coffeeCardNumber;
	}

	private Serializable getResponseFromDisk(Activity caller, String responseFile)
	{
		Serializable response = null;
		// A missing file makes openFileInput throw FileNotFoundException, an IOException, which
		// leads to a null return; try-with-resources closes both streams either way.
		try (FileInputStream fis = caller.openFileInput(responseFile);
		     ObjectInputStream ois = new ObjectInputStream(fis)) {
			response = (Serializable) ois.readObject();
		} catch (IOException | ClassNotFoundException e) {
			// Only the exception class name is logged, not its message.
			Timber.e("Failed to read response from disk. %s", e.getClass().getName());
		}
		return response;
	}

	public static class CoffeeCard implements Serializable
	{
		public Long id;
		public String number;
		public Double balance;
		@SerializedName("is_coffeecard_old")
		public Boolean isCoffeeCardOld;
		@SerializedName("is_coffeecard_new")
		public Boolean isCoffeeCardNew;
		@SerializedName("is_vip")
		public Boolean isVip;
		@SerializedName("is_staff")
		public Boolean isStaff;
		@SerializedName("is_student")
		public Boolean isStudent;
		@SerializedName("student_valid_to")
		public Date studentValidTo;
		public Loyalty loyalty;
		@SerializedName("topup_values")
		public TopUpData topUpData;
		@SerializedName("topup_values_other")
		public TopUpData topUpOtherData;
		@SerializedName("social_security_number")
		public String socialSecurityNumber;
	}

	public static class TopUpData implements Serializable
	{
		@SerializedName("pos_id")
		public Long posId;
		@SerializedName("pos_type")
		public PosType posType;
		@SerializedName("allowed_values")
		public TopUpValue[] topUpValues;
	}

	public static class TopUpValue implements Serializable
	{
		public Integer amount;
		public Integer bonus;
	}

	/**
	 * Gson matches enum constants by name(), which here equals mValue, so value() returns the same
	 * text as the JSON.
	 */
	private enum PosType
	{
		TOPUP("TOPUP"),
		TOPUP_STUDENT("TOPUP_STUDENT");

		private String mValue;

		PosType(String value) {
			mValue = value;
		}

		public String value() {
			return mValue;
		}
	}

	public static class Loyalty implements Serializable
	{
		@SerializedName("loyalty_points")
		public Integer loyaltyPoints;
		@SerializedName("current_level")
		public Integer currentLevel;
		@SerializedName("current_level_expires")
		public Date currentLevelExpires;
		@SerializedName("upgrade_type")
		public String upgradeType;
		@SerializedName("upgrade_required")
		public Integer upgradeRequired;
		@SerializedName("upgrade_expires")
		public Date upgradeExpires;
		@SerializedName("upgrade_remaining")
		public Integer upgradeRemaining;
	}

	public enum UpgradeType
	{
		NO_UPGRADE,
		CURRENT_PERIOD,
		PREVIOUS_PERIOD
	}
}
