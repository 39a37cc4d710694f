// Stand-in for the ad SDK's ad request, which is an outside ad service: it only carries the
// targeting that the app sets.
package com.google.ads;

public class AdRequest {

	public enum Gender {
		/**
		 * Only FEMALE here, unlike the SDK's Gender.
		 */
		FEMALE
	}

	private Gender gender;

	public void setGender(Gender gender) {
		this.gender = gender;
	}
}
