/*
 * Parses a JSON rule into a kind, a list of values and an optional fallback, then tests a name
 * against it. The kind string is mapped to a RuleType, and an unknown or missing kind gives NONE.
 * matches compares the name with the first value as a version string, or checks whether the list
 * contains it, depending on the kind. Errors raised during matching are logged and the method
 * returns false.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public final class AdRule {
   public static final String TAG = StringFog.decrypt("", "");
   public static final String RULE_KIND_ONE;
   public static final String RULE_KIND_TWO;
   public static final String RULE_KIND_ZERO;
   public final RuleType rule;
   public final List values;
   public final String fallback;

   static {
      StringFog.decrypt("", "");
      StringFog.decrypt("", "");
      StringFog.decrypt("", "");
      RULE_KIND_ONE = StringFog.decrypt("", "");
      RULE_KIND_TWO = StringFog.decrypt("", "");
      RULE_KIND_ZERO = StringFog.decrypt("", "");
   }

   public AdRule(JSONObject json) {
      String kind = json.optString(StringFog.decrypt("", ""));
      byte kindIndex = -1;
      // The switch selects a case by hash code, and equals confirms the exact string, so a string
      // that only shares a hash leaves kindIndex at -1.
      switch(kind.hashCode()) {
      case 92611485:
         if (kind.equals(RULE_KIND_ONE)) {
            kindIndex = 1;
         }
         break;
      case 93621297:
         if (kind.equals(RULE_KIND_TWO)) {
            kindIndex = 2;
         }
         break;
      case 96946943:
         if (kind.equals(RULE_KIND_ZERO)) {
            kindIndex = 0;
         }
      }

      RuleType ruleType;
      // kindIndex -1 falls through to default, giving NONE.
      switch(kindIndex) {
      case 0:
         ruleType = RuleType.ZERO;
         break;
      case 1:
         ruleType = RuleType.ONE;
         break;
      case 2:
         ruleType = RuleType.TWO;
         break;
      default:
         ruleType = RuleType.NONE;
      }

      this.rule = ruleType;
      String rawValues = json.optString(StringFog.decrypt("", ""));
      Object valueList = new ArrayList();
      // An empty or missing values string keeps the empty ArrayList. Otherwise the list comes from
      // Arrays.asList, so it has a fixed size.
      if (!TextUtils.isEmpty(rawValues)) {
         String separator = StringFog.decrypt("", "");
         String[] parts = rawValues.split(separator);
         valueList = Arrays.asList(parts);
      }

      this.values = (List)valueList;
      String value = json.optString(StringFog.decrypt("", ""));
      // Both an empty string and the one excluded value produce a null fallback.
      if (!TextUtils.isEmpty(value) && !value.equals(StringFog.decrypt("", ""))) {
         this.fallback = value;
      } else {
         this.fallback = null;
      }

   }

   public final boolean matches(String currentName) {
      try {
         // The switch uses the RuleType ordinal: 0 accepts any name, 1 accepts names that compare
         // greater than or equal to the first value, 2 accepts names that compare lower, and 3
         // checks list membership. A kind of 1 or 2 with no values, and every other ordinal,
         // reaches the final return false.
         switch(this.rule.ordinal()) {
         case 0:
            return true;
         case 1:
            if (this.values.size() > 0) {
               return StringUtils.compareVersionStrings(currentName, (String)this.values.get(0)) >= 0;
            }
            break;
         case 2:
            if (this.values.size() > 0) {
               return StringUtils.compareVersionStrings(currentName, (String)this.values.get(0)) < 0;
            }
            break;
         case 3:
            return this.values.contains(currentName);
         default:
         }
      } catch (Exception e) {
         // The error is logged with the final flag false, and the method then returns false.
         ErrorLogger.log(TAG, StringFog.decrypt("", ""), e, false);
      }

      return false;
   }
}
