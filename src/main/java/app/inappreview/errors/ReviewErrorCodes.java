/*
 * Keeps two static lookup tables filled once at class load, both keyed by the same boxed Integer
 * codes (-1, -2, -100): one maps each code to a readable message and the other to a constant-style
 * name.
 */
package app.inappreview.errors;

import java.util.HashMap;

public final class ReviewErrorCodes {
   /**
    * Raw maps keyed by Integer, so a lookup with a Long key such as -1L finds nothing.
    */
   public static final HashMap errorMessages = new HashMap();
   public static final HashMap errorNames = new HashMap();

   static {
      errorMessages.put(-1, "The Play Store app is either not installed or not the official version.");
      errorMessages.put(-2, "Call first requestReviewFlow to get the ReviewInfo.");
      errorMessages.put(-100, "Retry with an exponential backoff. Consider filing a bug if fails consistently.");
      errorNames.put(-1, "PLAY_STORE_NOT_FOUND");
      errorNames.put(-2, "INVALID_REQUEST");
      errorNames.put(-100, "INTERNAL_ERROR");
   }
}
