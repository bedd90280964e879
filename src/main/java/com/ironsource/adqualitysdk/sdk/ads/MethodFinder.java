/*
 * Collects the reflected methods of a class that pass every criterion of a MethodFilter. It first
 * builds a candidate list, which can include superclasses. It then tests each candidate's
 * modifiers, excluded return types, parameter count, parameter types and return type, and finally
 * drops the first skipCount matches.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class MethodFinder {
    public static ArrayList<Method> findMethods(Class<?> type, MethodFilter filter) {
        ArrayList<Method> methods = new ArrayList<>();
        int skipCount = filter.skipCount;
        int maxCount = filter.maxCount;
        boolean recursive = filter.enabled;
        List<Method> allMethods;

        // With enabled set, the candidates are the class's declared methods followed by its public
        // ones. A public method declared in the class therefore appears twice, so duplicates can
        // reach the result and each copy uses up skipCount.
        if (recursive) {
            Method[] tail = new Method[0];
            if (type == null) {
                allMethods = Arrays.asList(tail);
            } else {
                tail = type.getDeclaredMethods();
                Method[] mData = type.getMethods();
                Method data1[] = tail;
                Method data2[] = mData;
                Method[] allData = new Method[data1.length + data2.length];

                System.arraycopy(data1, 0, allData, 0, data1.length);
                System.arraycopy(data2, 0, allData, data1.length, data2.length);

                tail = allData;
                if(recursive) {
                    // add methods of up to maxCount superclasses
                    Class<?> superClass = type.getSuperclass();
                    // The loop walks maxCount superclass levels: 0 adds none and 1 adds only the
                    // direct superclass. A negative value never equals i, so the walk goes all the
                    // way up to Object.
                    for (int i = 0; superClass != null && i != maxCount; i++, superClass = superClass.getSuperclass()) {
                        Method[] data = superClass.getDeclaredMethods();
                        Method[] outData = new Method[tail.length + data.length];

                        System.arraycopy(tail, 0, outData, 0, tail.length);
                        System.arraycopy(data, 0, outData, tail.length, data.length);

                        mData = superClass.getMethods();
                        Method[] allInData = new Method[outData.length + mData.length];

                        System.arraycopy(outData, 0, allInData, 0, outData.length);
                        System.arraycopy(mData, 0, allInData, outData.length, mData.length);

                        tail = allInData;
                    }
                }
                allMethods = Arrays.asList(tail);
            }
        } else {
            // Without enabled, only methods declared by the class itself are candidates, private
            // ones included.
            allMethods = Arrays.asList(type.getDeclaredMethods());
        }

        for (Method m : allMethods) {
            boolean matchesFilter = true;
            // Every bit in height must be set in the modifiers and no bit in width may be set. For
            // example, height Modifier.PUBLIC with width Modifier.STATIC keeps public instance
            // methods.
            matchesFilter = matchesFilter && (m.getModifiers() & filter.height) == filter.height;
            matchesFilter = matchesFilter && (m.getModifiers() & filter.width) == 0;
            matchesFilter = matchesFilter
                    && !filter.excludedReturnTypes.contains(m.getReturnType());

            Class<?>[] paramTypes = m.getParameterTypes();

            matchesFilter = matchesFilter
                    && (filter.paramCount == -1 || filter.paramCount == paramTypes.length);

            // Explicit parameter types must match position by position using equals, so a subtype
            // or a boxed type does not match.
            if (matchesFilter && filter.paramTypes != null) {
                if (filter.paramTypes.size() != paramTypes.length) {
                    matchesFilter = false;
                } else {
                    for (int i = 0; i < filter.paramTypes.size(); i++) {
                        if (!filter.paramTypes.get(i).equals(paramTypes[i])) {
                            matchesFilter = false;
                            break;
                        }
                    }
                }
            }

            matchesFilter = matchesFilter && (null == filter.returnType ||
                    (filter.exactReturnMatch ? m.getReturnType().equals(filter.returnType) :
                            filter.returnType.isAssignableFrom(m.getReturnType())));

            if (matchesFilter) {
                // Example: skipCount 2 with matches A, B and C returns only C. The order follows
                // reflection order, which the JVM does not fix.
                if (skipCount != 0) {
                    skipCount--;
                    matchesFilter = false;
                }
            }

            if (matchesFilter) {
                methods.add(m);
            }
        }

        return methods;
    }
}
