/*
 * Finds fields of a class by reflection that match a FieldFilter. findFieldByType puts the wanted
 * type into a reusable filter and delegates to findFieldByFilter. That method clears a reusable
 * result list, runs collectFields and returns the first hit or null. collectFields loads the
 * filter and its skip count into a reusable search state, then collectMatchingFields walks the
 * chosen field array and collects matches once the skips are used up. The filter, result list and
 * cursor are instance fields reused by every call, and each entry point holds a class-object lock
 * while it uses them.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class FieldFinder {
  public ArrayList results;
  public FieldFilter filter;
  public FieldSearchState cursor;

  /**
   * Only the type criterion is overwritten. All other settings of the cached filter stay as
   * construction or earlier callers left them.
   */
  public final Field findFieldByType(Class<?> targetClss, Class<?> type) {
    synchronized (ConstantPool.class) {
      if (filter == null) {
        filter = new FieldFilter();
      }
      filter.typeCriteria = type;
      Field result = findFieldByFilter(targetClss, filter);

      return result;
    }
  }

  public final Field findFieldByFilter(Class<?> targetClss, FieldFilter filter) {
    synchronized (ConstantPool.class) {
      if (results == null) {
        results = new ArrayList();
      }
      results.clear();
      collectFields(targetClss, filter, results);
      // The first match in field order wins. With skipCount 2, the third qualifying field is
      // returned.
      return !results.isEmpty() ? (Field) results.get(0) : null;
    }
  }

  public final void collectFields(Class<?> targetClss, FieldFilter criteria, ArrayList fieldList) {
    synchronized (FieldFinder.class) {
      if (cursor == null) {
        cursor = new FieldSearchState();
      }
      cursor.filter = criteria;
      cursor.skipRemaining = criteria.skipCount;
      // skipRemaining is reloaded from the filter on every call, so skips never carry over between
      // searches.
      collectMatchingFields(targetClss, cursor, fieldList);
    }
  }

  /**
   * Climbs from cls to the first class that MethodResolver.isInAllowedPackage accepts and returns
   * an empty array if none is accepted. From that class it joins declared and public fields, and
   * when recursion is on it appends those of up to maxDepth superclasses. A reflection Error
   * leaves that part empty, and public declared fields can appear twice because both lookups
   * return them.
   */
  public static Field[] collectDeclaredAndInheritedFields(
      Class<?> cls, boolean isRecursiveSearchEnabled, int maxDepth, List list) {
    while (cls != null && !MethodResolver.isInAllowedPackage(cls, list)) {
      cls = cls.getSuperclass();
    }
    Field[] fields = new Field[0];
    if (cls != null) {
      Field[] declaredFields = new Field[0];
      Field[] publicFields = new Field[0];
      try {
        declaredFields = cls.getDeclaredFields();
      } catch (Error ignored) {
      }
      try {
        publicFields = cls.getFields();
      } catch (Error ignored) {
      }
      String tag = MethodResolver.TAG;
      int length = declaredFields.length;
      int publicLength = publicFields.length;
      // Declared fields come first, then public ones. For example, 3 declared and 2 public fields
      // give a 5-slot array.
      Field[] combined = new Field[length + publicLength];
      System.arraycopy(declaredFields, 0, combined, 0, length);
      System.arraycopy(publicFields, 0, combined, length, publicLength);
      fields = combined;
      if (isRecursiveSearchEnabled) {
        // Append fields of up to maxDepth superclasses
        Class<?> currentClass = cls.getSuperclass();
        // The loop stops when depth equals maxDepth. A value of 2 visits the parent and
        // grandparent, 0 visits none, and a negative value walks up to Object.
        for (int depth = 0; currentClass != null && depth != maxDepth; depth++) {
          try {
            Field[] superDeclared = currentClass.getDeclaredFields();
            int oldLength = fields.length;
            int addedLength = superDeclared.length;
            Field[] merged = new Field[oldLength + addedLength];
            System.arraycopy(fields, 0, merged, 0, oldLength);
            System.arraycopy(superDeclared, 0, merged, oldLength, addedLength);
            fields = merged;
          } catch (Error ignored) {
          }
          try {
            Field[] superPublic = currentClass.getFields();
            int oldLength = fields.length;
            int addedLength = superPublic.length;
            Field[] merged = new Field[oldLength + addedLength];
            System.arraycopy(fields, 0, merged, 0, oldLength);
            System.arraycopy(superPublic, 0, merged, oldLength, addedLength);
            fields = merged;
          } catch (Error ignored) {
          }
          currentClass = currentClass.getSuperclass();
        }
      }
    }
    return fields;
  }

  public static void collectMatchingFields(
      Class<?> cls, FieldSearchState fieldSearchState, ArrayList fieldList) {
    Field[] declaredFields;
    ConfigValues constraints = fieldSearchState.filter;
    // With no filter, or a filter that has enabled off, only the class's own declared fields are
    // scanned. Otherwise the wider inherited collection is used, with maxCount as its depth.
    if (constraints == null || !constraints.enabled) {
      try {
        declaredFields = cls.getDeclaredFields();
      } catch (Error e) {
        // If getDeclaredFields throws an Error, the public fields are used instead.
        declaredFields = cls.getFields();
      }
    } else {
      declaredFields =
          collectDeclaredAndInheritedFields(cls, true, constraints.maxCount, null);
    }
    for (Field field : declaredFields) {
      // A field qualifies when every height bit is set in its modifiers, no width bit is set, its
      // type is not excluded, and its type equals typeCriteria or, with exactType off, is a
      // subtype of it. For example, height STATIC with width FINAL keeps static non-final fields.
      // A null filter matches nothing.
      if (fieldSearchState.filter != null
          && ((field.getModifiers() & fieldSearchState.filter.height)
              == fieldSearchState.filter.height)
          && ((field.getModifiers() & fieldSearchState.filter.width) == 0)
          && !fieldSearchState.filter.excludedTypes.contains(field.getType())
          && (fieldSearchState.filter.exactType
              ? field.getType().equals(fieldSearchState.filter.typeCriteria)
              : fieldSearchState.filter.typeCriteria.isAssignableFrom(field.getType()))) {
        // Skip the first skipCount matches before collecting
        if (fieldSearchState.skipRemaining == 0) {
          // Each collected field is made accessible so callers can read private fields without
          // another step.
          field.setAccessible(true);
          fieldList.add(field);
        } else {
          // The countdown lives on the shared cursor, so the first skipCount qualifying fields in
          // scan order are dropped.
          fieldSearchState.skipRemaining--;
        }
      }
    }
  }
}
