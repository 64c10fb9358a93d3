// Stand-in for EasyNDK's AndroidNDKHelper (the game engine's bridge): it keeps the receiver that
// the engine's event codes go to; there is no native engine behind it.
package com.easyndk.classes;

public class AndroidNDKHelper {
    private static Object reciever;

    public static void SetNDKReciever(Object object) {
        reciever = object;
    }
}
