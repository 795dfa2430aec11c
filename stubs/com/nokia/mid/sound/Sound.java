/*
 * This stub ignores the type argument and makes no sound: play and release only print the byte
 * count, which the tests read back.
 */
package com.nokia.mid.sound;

/**
 * Plain stand-in for the Nokia phone's sound device: it prints what the device would do.
 */
public class Sound {
    public static final int FORMAT_WAV = 5;

    private byte[] data;

    public Sound(byte[] data, int type) {
        this.data = data;
    }

    public void play(int loop) {
        System.out.println("playing " + data.length + " bytes, " + loop + " time(s)");
    }

    public void release() {
        System.out.println("released " + data.length + " bytes");
        data = null;
    }
}
