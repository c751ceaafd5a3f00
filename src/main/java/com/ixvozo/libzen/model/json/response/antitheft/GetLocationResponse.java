package com.ixvozo.libzen.model.json.response.antitheft;

/**
 * Reply to a device location request.
 */
public class GetLocationResponse extends AntiTheftResponse {
	private Location location;

	/**
	 * @return the location
	 */
	public Location getLocation() {
		return location;
	}

	public static class Location {
		private double latitude;
		private double longitude;
		/**
		 * Age of the fix in minutes.
		 */
		private int timeDeltaMin;

		public double getLatitude() {
			return latitude;
		}

		public double getLongitude() {
			return longitude;
		}

		public int getTimeDeltaMin() {
			return timeDeltaMin;
		}
	}
}
