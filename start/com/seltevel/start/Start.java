/*
 * Runs a text script of calls against the app under Robolectric. start reads the file named by
 * -Dscript and skips blank and '#' lines. It splits each remaining line into tokens and either
 * runs a built-in command or makes a reflective constructor, method or field call. It prints each
 * result, then lets Host run 50 ms. A result can be kept in vars with "$name = ..." and used later
 * as an argument, as a call's owner or as ${name} in quoted text. At the end it prints the texts
 * of the front screen and saves a PNG of it under target/start.
 */
package com.seltevel.start;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The start: brings up the game's activity, then makes the calls that the file given as -Dscript lists, one a line,
 * as the game's C# scripts make them, and prints what comes back. README.md describes the lines.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start
{
    /**
     * Maps names without the "$" to objects. "$x = ..." lines fill it, and $x arguments, $x.method
     * owners, $x.field assignments and ${x} in text read it.
     */
    private final Map<String, Object> vars = new HashMap<>();

    @Test
    public void start() throws Exception
    {
        String script = System.getProperty("script");
        if (script == null) throw new IllegalArgumentException("give the calls' file as -Dscript=<file>");
        // Sends Android log output to stdout so app logs appear between the echoed "> line"
        // entries.
        ShadowLog.stream = System.out;
        Host.startGame();
        // Lets startup work posted to the main looper run before the first line.
        Host.run(200);
        for (String line : Files.readAllLines(new File(script).toPath()))
        {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            try
            {
                run(line);
            }
            catch (InvocationTargetException e)
            {
                // The exception a called method threw comes wrapped in InvocationTargetException.
                // Printing its cause shows that exception itself, and the script goes on with the
                // next line.
                System.out.println("  ! " + e.getCause());
            }
            catch (Exception e)
            {
                System.out.println("  ! " + e);
            }
            // The pause lets posted work, started activities and finishing activities settle
            // before the next line.
            Host.run(50);
        }
        Host.run(500);
        // Names the picture after the script file without its last extension: "calls/banner.txt"
        // gives target/start/banner.png.
        end(new File(script).getName().replaceAll("\\.[^.]*$", ""));
    }

    private void end(String name) throws Exception
    {
        System.out.println("front: " + (Host.dialog() != null ? Host.dialog().getClass().getName() + " over " : "")
                + (Host.front() == null ? "none" : Host.front().getClass().getName()));
        View view = Host.frontView();
        for (String text : Host.texts(view)) System.out.println("  text: " + text);
        // Bitmap.createBitmap rejects a zero width or height, so nothing is saved when nothing is
        // in front or it has no size yet.
        if (view == null || view.getWidth() == 0 || view.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Under native graphics mode this draws real pixels into the bitmap.
        view.draw(new Canvas(bitmap));
        File out = new File("target/start/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out))
        {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("picture: " + out.getPath());
    }

    private void run(String line) throws Exception
    {
        List<String> tokens = tokens(line);
        String first = tokens.get(0);
        // The built-in commands are "wait ms", "click idName", "back" and "write path text". A
        // missing token throws, and start prints the exception and carries on.
        if (first.equals("wait"))
        {
            Host.run(Long.parseLong(tokens.get(1)));
            return;
        }
        if (first.equals("click"))
        {
            View view = Host.find(tokens.get(1));
            if (view == null) throw new IllegalStateException("no view " + tokens.get(1) + " in front");
            // Prints performClick's result, which tells whether a click listener ran.
            System.out.println("  = " + view.performClick());
            return;
        }
        if (first.equals("back"))
        {
            Host.front().onBackPressed();
            return;
        }
        if (first.equals("write"))
        {
            // The path and the content both go through text(), so ${name} works in them.
            File file = new File(text(tokens.get(1)));
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), text(tokens.get(2)).getBytes("UTF-8"));
            return;
        }
        String target = null;
        // "$ad = com.x.Sdk.make" keeps the result as ad. A first token containing a dot, as in
        // "$ad.width = 3", goes to call() instead, which sets that field.
        if (tokens.size() > 2 && tokens.get(1).equals("=") && first.startsWith("$") && !first.contains("."))
        {
            target = first.substring(1);
            tokens = tokens.subList(2, tokens.size());
        }
        // A void method gives null, and null is printed and stored like any other result.
        Object result = call(tokens);
        if (target != null) vars.put(target, result);
        System.out.println("  = " + show(result));
    }

    private Object call(List<String> tokens) throws Exception
    {
        String head = tokens.get(0);
        List<String> args = tokens.subList(1, tokens.size());
        // Tries each public constructor in turn and uses the first whose parameter count matches
        // and whose arguments all convert. getConstructors returns them in no set order, so
        // overloads with the same count may be picked either way.
        if (head.equals("new"))
        {
            Class<?> type = Class.forName(tokens.get(1));
            args = tokens.subList(2, tokens.size());
            for (Constructor<?> c : type.getConstructors())
            {
                Object[] values = convert(c, args);
                if (values != null) return c.newInstance(values);
            }
            throw new NoSuchMethodException("new " + type.getName() + " with " + args);
        }
        // "$ad.width = 5" sets the public field width on variable ad to the converted 5 and
        // returns the field's new value.
        if (args.size() == 2 && args.get(0).equals("=") && head.startsWith("$"))
        {
            int dot = head.indexOf('.');
            Object owner = vars.get(head.substring(1, dot));
            Field field = owner.getClass().getField(head.substring(dot + 1));
            field.set(owner, value(field.getType(), args.get(1)));
            return field.get(owner);
        }
        // The owner is everything before the last dot. "com.x.Sdk.init" calls static init on class
        // com.x.Sdk, and "$ad.load" calls load on variable ad. An unknown $name leaves instance
        // null, so Class.forName("$name") throws.
        int dot = head.lastIndexOf('.');
        String owner = head.substring(0, dot);
        String name = head.substring(dot + 1);
        Object instance = owner.startsWith("$") ? vars.get(owner.substring(1)) : null;
        Class<?> type = instance != null ? instance.getClass() : Class.forName(owner);
        for (Method m : type.getMethods())
        {
            // Only static methods match a class owner, and only instance methods match a variable.
            // Overloads are tried until one's arguments convert.
            if (!m.getName().equals(name) || (instance == null) != Modifier.isStatic(m.getModifiers())) continue;
            Object[] values = convert(m, args);
            if (values == null) continue;
            // Without setAccessible, a public method reached through a non-public class would
            // throw IllegalAccessException.
            m.setAccessible(true);
            return m.invoke(instance, values);
        }
        // With no arguments and no matching method, the name is read as a public field, for
        // example "com.x.Ids.BANNER".
        if (args.isEmpty())
        {
            Field field = type.getField(name);
            return field.get(instance);
        }
        throw new NoSuchMethodException(head + " with " + args);
    }

    private Object[] convert(Executable method, List<String> args)
    {
        Class<?>[] types = method.getParameterTypes();
        // Returning null means "does not fit". A count mismatch or any conversion error does this,
        // so the caller tries the next overload.
        if (types.length != args.size()) return null;
        Object[] values = new Object[types.length];
        try
        {
            for (int i = 0; i < types.length; i++) values[i] = value(types[i], args.get(i));
        }
        catch (RuntimeException e)
        {
            return null;
        }
        return values;
    }

    private Object value(Class<?> type, String token)
    {
        Object value;
        if (token.equals("null")) return null;
        // These tokens stand for live objects: the Unity current activity, Host's front activity,
        // the application, a printing listener proxy, or the bytes of a file.
        if (token.equals("@activity")) value = com.unity3d.player.UnityPlayer.currentActivity;
        else if (token.equals("@front")) value = Host.front();
        else if (token.equals("@context")) value = Host.app();
        else if (token.equals("@listener")) value = listener(type);
        else if (token.startsWith("@file:")) value = read(token.substring(6));
        else if (token.startsWith("$") && vars.containsKey(token.substring(1))) value = vars.get(token.substring(1));
        else return parse(type, text(token));
        // box lets an int parameter accept an Integer. A mismatch throws, and convert turns that
        // into "this overload does not fit".
        if (value != null && !box(type).isInstance(value)) throw new IllegalArgumentException(token + " is no " + type);
        return value;
    }

    private static byte[] read(String path)
    {
        try
        {
            return Files.readAllBytes(new File(path).toPath());
        }
        catch (java.io.IOException e)
        {
            // The read error is rethrown as an unchecked exception, so convert rejects the
            // overload instead of the whole line failing.
            throw new IllegalArgumentException(e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object parse(Class<?> type, String text)
    {
        try
        {
            if (type == String.class || type == Object.class || type == CharSequence.class) return text;
            if (type == int.class || type == Integer.class) return Integer.parseInt(text);
            if (type == long.class || type == Long.class) return Long.parseLong(text);
            if (type == double.class || type == Double.class) return Double.parseDouble(text);
            if (type == float.class || type == Float.class) return Float.parseFloat(text);
            if (type == boolean.class || type == Boolean.class)
            {
                // Only exactly "true" or "false" count as a boolean. parseBoolean would turn any
                // other text into false and let a boolean overload take a string argument.
                if (!text.equals("true") && !text.equals("false")) throw new IllegalArgumentException(text);
                return Boolean.parseBoolean(text);
            }
            // An enum argument is given by its constant name, and an unknown name throws
            // IllegalArgumentException.
            if (type.isEnum()) return Enum.valueOf((Class<Enum>) type, text);
            if (type == JSONObject.class) return new JSONObject(text);
            if (type == JSONArray.class) return new JSONArray(text);
            // Only the top level becomes map entries. Nested objects and arrays stay JSONObject
            // and JSONArray.
            if (type == Map.class) return map(new JSONObject(text));
        }
        catch (org.json.JSONException e)
        {
            throw new IllegalArgumentException(e);
        }
        // Other types, such as Context or byte[], can't be written as text and only come from @ or
        // $ tokens.
        throw new IllegalArgumentException(text + " is no " + type);
    }

    private static Map<String, Object> map(JSONObject json)
    {
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); )
        {
            String key = keys.next();
            map.put(key, json.opt(key));
        }
        return map;
    }

    private static Class<?> box(Class<?> type)
    {
        if (!type.isPrimitive()) return type;
        // Reading one element of a new primitive array gives its boxed default, for example int
        // gives Integer 0, whose class is Integer.class.
        return Array.get(Array.newInstance(type, 1), 0).getClass();
    }

    /** A printing proxy for a listener interface, as Unity's AndroidJavaProxy stands for a C# listener. */
    private static Object listener(Class<?> type)
    {
        if (!type.isInterface()) throw new IllegalArgumentException(type + " is no interface");
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) ->
        {
            if (method.getDeclaringClass() == Object.class)
            {
                switch (method.getName())
                {
                    // equals and hashCode use identity, and toString gives a readable name, so the
                    // proxy works in sets and maps and prints clearly.
                    case "equals": return proxy == args[0];
                    case "hashCode": return System.identityHashCode(proxy);
                    default: return "listener " + type.getSimpleName();
                }
            }
            System.out.println("callback " + type.getSimpleName() + "." + method.getName()
                    + "(" + (args == null ? "" : show(Arrays.asList(args)).replaceAll("^\\[|\\]$", "")) + ")");
            Class<?> r = method.getReturnType();
            // A proxy that returns null for a primitive return type makes the call throw
            // NullPointerException, so the proxy returns false or zero instead.
            if (r == boolean.class) return false;
            if (r.isPrimitive() && r != void.class) return Array.get(Array.newInstance(r, 1), 0);
            return null;
        });
    }

    private static String show(Object value)
    {
        // Byte arrays are shown by their length only, and object arrays by their elements. Other
        // primitive arrays fall to String.valueOf.
        if (value instanceof byte[]) return "byte[" + ((byte[]) value).length + "]";
        if (value instanceof Object[]) return Arrays.toString((Object[]) value);
        return String.valueOf(value);
    }

    /** A quoted token's text, with ${name} replaced by the variable's value. */
    private String text(String token)
    {
        // An unknown ${name} becomes "null". quoteReplacement keeps any "$" or "\" in a value
        // literal.
        Matcher m = Pattern.compile("\\$\\{(\\w+)\\}").matcher(token);
        StringBuffer out = new StringBuffer();
        while (m.find()) m.appendReplacement(out, Matcher.quoteReplacement(String.valueOf(vars.get(m.group(1)))));
        m.appendTail(out);
        return out.toString();
    }

    /** Splits a line at spaces; "..." quotes a token (\" and \\ inside). */
    private static List<String> tokens(String line)
    {
        List<String> tokens = new ArrayList<>();
        StringBuilder token = null;
        boolean quoted = false;
        for (int i = 0; i < line.length(); i++)
        {
            char c = line.charAt(i);
            if (quoted)
            {
                // Inside quotes, a backslash takes the next character as it is. A backslash at the
                // very end of the line is kept.
                if (c == '\\' && i + 1 < line.length()) token.append(line.charAt(++i));
                else if (c == '"') quoted = false;
                else token.append(c);
            }
            else if (c == '"')
            {
                // Starting the token at the opening quote keeps "" as an empty token. A quote in
                // the middle joins the parts: x"y z" gives "xy z".
                if (token == null) token = new StringBuilder();
                quoted = true;
            }
            else if (c == ' ' || c == '\t')
            {
                if (token != null) tokens.add(token.toString());
                token = null;
            }
            else
            {
                if (token == null) token = new StringBuilder();
                token.append(c);
            }
        }
        // Flushes the last token. An unclosed quote takes in the rest of the line.
        if (token != null) tokens.add(token.toString());
        return tokens;
    }
}
