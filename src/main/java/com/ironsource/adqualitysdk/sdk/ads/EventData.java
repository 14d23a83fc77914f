/*
 * Holds one event's session id, platform, label, score, active and verified values, reads and
 * writes them through invoke, and turns a subset into JSON. Calls to invoke resolve a member name
 * to an action index by hash and exact match, then run the matching setter or getter. toJson nests
 * the session id, score, platform and verified flag under one event-data key and leaves that group
 * out when it would be empty. Every accessor also advances the two static counters, which all
 * instances share. The two decoders rebuild literal strings under locks on shared static decoder
 * state.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EventData extends BaseHandler implements Invocable {
	/**
	 * Starts null, and a null value adds no key in toJson, because JSONObject.put with a null
	 * value removes that name.
	 */
	private String sessionId;
	private String platform;
	private String label = "";
	/**
	 * The value -1 marks the score as unset, and toJson writes the score only when it is above -1.
	 */
	private double score = -1;
	private boolean active;
	private boolean verified = false;
	/**
	 * These static counters are shared by all instances, and each accessor updates them by a fixed
	 * step modulo 128. For example, with sTempIndex at 0, setSessionId sets sState to 23.
	 */
	private static int sTempIndex;
	private static int sState = 1;

	public final void setSessionId(String sessionId) {
		int i = sTempIndex + 23;
		sState = i % 128;
		int i2 = i % 2;
		this.sessionId = sessionId;
		try {
			int i3 = sTempIndex + 89;
			sState = i3 % 128;
			int i4 = i3 % 2;
		} catch (Throwable th) {
			throw th;
		}
	}

	private String getSessionId() {
		int i = sTempIndex + 93;
		sState = i % 128;
		if (i % 2 == 0){
			try {
				throw null;
			} catch (Throwable th) {
				throw th;
			}
		}
		return this.sessionId;
	}

	private void setLabel(String label) {

		int i = sState + 29;
		sTempIndex = i % 128;
		int i2 = i % 2;
		this.label = label;
		int i3 = sTempIndex + 91;
		sState = i3 % 128;
		if (i3 % 2 == 0){
			try {
				int i4 = 36 / 0;
			} catch (Throwable th) {

				throw th;
			}
		}
	}

	private String getLabel() {
		int i = sTempIndex + 77;
		sState = i % 128;
		if (i % 2 == 0){
			try {
				super.hashCode();
				throw null;
			} catch (Throwable th) {

				throw th;
			}
		}
		return this.label;
	}

	/**
	 * A null argument throws NullPointerException at doubleValue before the field changes.
	 */
	public final void setScore(Double score) {
		int i = sTempIndex + 81;
		sState = i % 128;
		int i2 = i % 2;
		this.score = score.doubleValue();
		try {
			int i3 = sTempIndex + 99;
			sState = i3 % 128;
			if (i3 % 2 == 0) {
				try {
					int i4 = 41 / 0;
				} catch (Throwable th) {

					throw th;
				}
			}
		} catch (Throwable th2) {

			throw th2;
		}
	}

	private Double getScore() {
		int i = sState + 87;
		sTempIndex = i % 128;
		int i2 = i % 2;
		Double score = Double.valueOf(this.score);
		int i3 = sTempIndex + 117;
		sState = i3 % 128;
		if (i3 % 2 == 0){
			try {
				super.hashCode();
				throw null;
			} catch (Throwable th) {

				throw th;
			}
		}
		return score;
	}

	/**
	 * The stored flag only decides which suffix buildDescription appends.
	 */
	private void setActive(boolean active) {
		int i = sTempIndex + 11;
		sState = i % 128;
		int i2 = i % 2;
		this.active = active;
		int i3 = sTempIndex + 3;
		sState = i3 % 128;
		int i4 = i3 % 2;
	}

	/**
	 * The flag is written to JSON only when true, so false and unset look the same in toJson.
	 */
	public final void setVerified(boolean verified) {
		int i = sTempIndex + 13;
		sState = i % 128;
		int i2 = i % 2;
		this.verified = verified;
		if (i2 == 0){
			try {
				int i3 = 58 / 0;
			} catch (Throwable th) {

				throw th;
			}
		}
	}

	private boolean isVerified() {

		int i = sTempIndex + 59;
		sState = i % 128;
		int i2 = i % 2;
		boolean verified = this.verified;
		int i3 = sState + 85;
		sTempIndex = i3 % 128;
		int i4 = i3 % 2;
		return verified;
	}

	private boolean isActive() {

		int i = sTempIndex + 93;
		sState = i % 128;
		int i2 = i % 2;
		boolean active = this.active;
		int i3 = sTempIndex + 1;
		sState = i3 % 128;
		if (i3 % 2 == 0){
			try {
				int i4 = 76 / 0;
			} catch (Throwable th) {

				throw th;
			}
		}
		return active;
	}

	public final void setPlatform(String platform) {
		int i = sState + 29;
		sTempIndex = i % 128;
		int i2 = i % 2;
		this.platform = platform;
		int i3 = sTempIndex + 69;
		sState = i3 % 128;
		int i4 = i3 % 2;
	}

	private String getPlatform() {
		int i = sTempIndex + 57;
		sState = i % 128;
		String str = null;
		if (i % 2 == 0){
			try {
				str = this.platform;
				int i2 = 64 / 0;
				return str;
			} catch (Throwable th) {
				throw th;
			}
		}
		return this.platform;
	}

	/**
	 * Joins a decoded prefix, the raw label, a decoded separator and a suffix chosen by the active
	 * flag. The label is appended as stored, and a null label appends the text "null".
	 */
	private String buildDescription() {

		int i = sState + 59;
		sTempIndex = i % 128;
		int i2 = i % 2;
		String suffix;
		if (isActive()){
			int i3 = sTempIndex + 15;
			sState = i3 % 128;
			int i4 = i3 % 2;
			suffix = decodeStringA("", 1 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern();
		} else{
			// Reduces the thread CPU time to its sign, -1, 0 or 1, and passes that as the
			// decoder's second argument.
			long threadTime = SystemClock.currentThreadTimeMillis();
			suffix = decodeStringA("", threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1).intern();
		}
		return new StringBuilder()
				.append(decodeStringB("", TextUtils.getOffsetAfter("", 0) + 10).intern())
				.append(label)
				.append(decodeStringA("", 1 - KeyEvent.normalizeMetaState(0)).intern())
				.append(suffix)
				.toString();
	}

	/**
	 * Builds a fresh object on each call, so later setter calls do not change JSON already
	 * returned.
	 */
	public final JSONObject toJson() {
		JSONObject json = new JSONObject();
		JSONObject eventData = new JSONObject();
		// A failed put leaves the remaining fields of this group out.
		try {
			eventData.put(JsonKeys.SESSION_ID, this.sessionId);
			// A score of 0.5 is written and the default -1 is omitted. Any value above -1, such as
			// -0.5, is still written.
			if (score > -1.0){
				int i = sState + 39;
				sTempIndex = i % 128;
				int i2 = i % 2;
				eventData.put(JsonKeys.SCORE, this.score);
			}
			eventData.put(JsonKeys.PLATFORM, this.platform);
		} catch (JSONException unused) {
		}
		// When session id and platform are null and the score is unset, the inner object is empty
		// and the result is just {}. The verified flag is checked only after this test, so it
		// cannot make a group on its own.
		if (eventData.length() > 0){
			int i3 = sTempIndex + 61;
			sState = i3 % 128;
			int i4 = i3 % 2;
			try {
				if (this.verified){
					eventData.put(JsonKeys.VERIFIED, true);
				}
				json.put(JsonKeys.EVENT_DATA, eventData);
			} catch (JSONException unused) {
				// If nesting fails, the outer object is returned without the event-data group.
				return json;
			}
		}
		int i5 = sTempIndex + 45;
		sState = i5 % 128;
		int i6 = i5 % 2;
		return json;
	}

	@Override
	public final Object invoke(String memberName, List<Object> args, InvokeContext context) {
		int i = sState;
		int action = 3;
		int i2 = i + 3;
		sTempIndex = i2 % 128;
		if (i2 % 2 == 0) {
			// Resolve the member name to an action index.
			switch (memberName.hashCode()) {
				case -2010356102:
					// The equals check confirms the name, because different strings can share a
					// hash code and would otherwise pick the wrong action.
					if (memberName.equals(decodeStringA("", -TextUtils.indexOf("", '0', 0)).intern())) {
						action = 12;
						break;
					}
					action = -1;
					break;
				case -1679773410:
					if (memberName.equals(decodeStringA("", 1 - Drawable.resolveOpacity(0, 0)).intern())) {
						int i3 = sState + 123;
						sTempIndex = i3 % 128;
						action = i3 % 2 != 0 ? 42 : 8;
						break;
					}
					action = -1;
					break;
				case -1457409854:
					if (memberName.equals(decodeStringB("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 16).intern())) {
						action = 1;
						break;
					}
					action = -1;
					break;
				case -1033133001:
					if (memberName.equals(decodeStringA("", 1 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
						action = 4;
						break;
					}
					action = -1;
					break;
				case -869156349:
					if (memberName.equals(decodeStringA("", TextUtils.indexOf("", "") + 1).intern())) {
						action = 13;
						break;
					}
					action = -1;
					break;
				case -303276684:
					if (memberName.equals(decodeStringB("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 22).intern())) {
						break;
					}
					action = -1;
					break;
				case 91962794:
					if (memberName.equals(decodeStringA("", View.MeasureSpec.getMode(0) + 1).intern())) {
						int i4 = sState + 89;
						sTempIndex = i4 % 128;
						action = 9;
						break;
					}
					action = -1;
					break;
				case 701278346:
					if (memberName.equals(decodeStringB("", 17 - TextUtils.getOffsetBefore("", 0)).intern())) {
						int i5 = sTempIndex + 117;
						sState = i5 % 128;
						action = 6;
						break;
					}
					action = -1;
					break;
				case 1006114614:
					{
						long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
						if (memberName.equals(decodeStringB("", 17 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern())) {
							action = 0;
							break;
						}
						action = -1;
						break;
					}
				case 1009851624:
					if (memberName.equals(decodeStringA("", 1 - (android.os.Process.myPid() >> 22)).intern())) {
						int i6 = sState + 39;
						sTempIndex = i6 % 128;
						if (i6 % 2 != 0) {
							break;
						}
						action = 2;
						break;
					}
					action = -1;
					break;
				case 1314266045:
					if (memberName.equals(decodeStringA("", 1 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
						int i7 = sTempIndex + 55;
						sState = i7 % 128;
						action = 10;
						break;
					}
					action = -1;
					break;
				case 1402845873:
					if (memberName.equals(decodeStringA("", -TextUtils.indexOf("", '0', 0, 0)).intern())) {
						int i8 = sTempIndex + 115;
						sState = i8 % 128;
						action = 11;
						break;
					}
					action = -1;
					break;
				case 1641431166:
					if (!memberName.equals(decodeStringA("", 1 - View.getDefaultSize(0, 0)).intern())) {
						action = -1;
						break;
					}
					action = 7;
					break;
				case 1712841667:
					{
						long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
						if (memberName.equals(decodeStringA("", -(packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern())) {
							int i9 = sTempIndex + 79;
							sState = i9 % 128;
							action = 5;
							break;
						}
						action = -1;
						break;
					}
				// An unknown name sets action to -1, which no case below handles, so invoke
				// returns null.
				default:
					action = -1;
					break;
			}
			// Setter actions break out and fall to the null return, while getter actions return
			// their value boxed as an Object.
			switch (action) {
				case 0:
					setSessionId(getArgument(args, 0, String.class));
					break;
				case 1:
					return getSessionId();
				case 2:
					setLabel(getArgument(args, 0, String.class));
					break;
				case 3:
					return getLabel();
				case 4:
					setScore(getArgument(args, 0, Double.class));
					break;
				case 5:
					return getScore();
				case 6:
					// A null argument throws NullPointerException when it is unboxed to a
					// primitive boolean.
					setActive(getArgument(args, 0, Boolean.class).booleanValue());
					break;
				case 7:
					return isActive();
				case 8:
					setPlatform(getArgument(args, 0, String.class));
					break;
				case 9:
					return getPlatform();
				case 10:
					setVerified(getArgument(args, 0, Boolean.class).booleanValue());
					// falls through and answers with the new value
				case 11:
					return isVerified();
				case 12:
					return buildDescription();
				case 13:
					return toJson();
				default:
					break;
			}
			return null;
		}
		memberName.hashCode();
		try {
			super.hashCode();
			throw null;
		} catch (Throwable th) {
			throw th;
		}
	}

	// Decodes an obfuscated string literal using the shared long key.
	private static String decodeStringA(String str, int i) {
		// The lock covers the whole body because the decoder index and key offset are static
		// fields that every call writes.
		char[] charArray = str != null ? str.toCharArray() : null;
		synchronized (CipherState.lock) {
			char[] decrypt = CipherState.decrypt(sKeyLong, charArray, i);
			// The first four decrypted chars act as a per-string key and are not part of the
			// result.
			CipherState.index = 4;
			while (CipherState.index < decrypt.length) {
				CipherState.keyOffset = CipherState.index - 4;
				// Each char from position 4 on is XORed with one of the four key chars in turn and
				// with its offset times the long key, cut to 16 bits by the char cast. For
				// example, position 5 uses key char 1 and offset 1.
				decrypt[CipherState.index] = (char) (decrypt[CipherState.index] ^ (decrypt[CipherState.index % 4] ^ (CipherState.keyOffset * sKeyLong)));
				CipherState.index++;
			}
			// Drops the four key chars, so the result is four chars shorter than the decrypted
			// array.
			str = new String(decrypt, 4, decrypt.length - 4);
		}
		return str;
	}

	// Decodes an obfuscated string literal in two-char blocks; the result is cut to the given length.
	private static String decodeStringB(String str, int i) {
		char[] charArray = str != null ? str.toCharArray() : null;
		synchronized (DecodeState3.lock) {
			// The output buffer matches the input length, and chars are filled two at a time, so
			// the input must have an even length.
			char[] cArr = new char[charArray.length];
			DecodeState3.index = 0;
			char[] cArr2 = new char[2];

			while (DecodeState3.index < charArray.length) {
				cArr2[0] = charArray[DecodeState3.index];
				cArr2[1] = charArray[DecodeState3.index + 1];
				// Each pair runs 16 rounds, and the round constant drops by 40503 per round, from
				// 58224 to 17721 after the first round.
				int i2 = 58224;
				for (int b = 0; b < 16; b++) {
					// Char casts keep every step in 16 bits, so sums and shifts wrap instead of
					// growing.
					char c = (char) (cArr2[1] - ((cArr2[0] + i2) ^ ((cArr2[0] << 4) + sKeyB) ^ ((cArr2[0] >>> 5) + sKeyA)));
					cArr2[1] = c;
					cArr2[0] =  (char) (cArr2[0] - (((c + i2) ^ ((c << 4) + sKeyD)) ^ ((c >>> 5) + sKeyC)));
					i2 -= 40503;
				}
				cArr[DecodeState3.index] =  cArr2[0];
				cArr[DecodeState3.index + 1] =  cArr2[1];
				DecodeState3.index += 2;
			}
			// The result keeps only the first i chars, so i must not exceed the input length.
			str = new String(cArr, 0, i);
		}
		return str;
	}

	/**
	 * These constants are read by both decoders, and changing any of them changes every string
	 * they produce.
	 */
	private static char sKeyA = (char) 25955;
	private static char sKeyB = (char) 18531;
	private static char sKeyC = (char) 35906;
	private static char sKeyD = (char) 57167;
	private static long sKeyLong = -3518346327825943527L;

}
