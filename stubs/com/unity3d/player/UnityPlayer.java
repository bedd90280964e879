// Stand-in for the Unity engine's player class (com.unity3d.player.UnityPlayer from Unity's classes.jar):
// the game's activity and the message channel to the game's C# scripts, which print each message.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer
{
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String method, String message)
    {
        System.out.println("UnitySendMessage(" + gameObject + ", " + method + ", " + message + ")");
    }
}
