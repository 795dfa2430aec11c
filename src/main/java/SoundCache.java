import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import com.nokia.mid.sound.Sound;

/**
 * Each entries row is id in column 0, caching flag in column 2 (1 = on), and column 3 set by
 * release2; sounds is indexed in parallel.
 */
public class SoundCache {
    // hold a list of IDs & whether to cache them or not
    private byte[][] entries = { { 0/* id */, 0, 1/* caching or not */, 0, 0, 0, 0, 0, 0 }, };
    
    // hold the Sound objects
    Object[] sounds = new Object[entries.length];
    
    // hold the index of the selected sound
    private int current;
    
    /**
     * Selects the sound with the given id, if it is known.
     */
    public void select(int id) {
        int index = indexOf( id );
        if (index < 0)
            return;
        current = index;
        
        unloadAll();        

        if (entries[current][2] == 1)
            // caching enabled for this entry, select it directly
            activate(current);
        else{
            // caching not enabled for this entry, load it first
            load(current);
            activate(current);
        }
            
    }

    
    public void unloadAll() {
        int i = entries.length;
        while (--i >= 0)
            unload(i);        
        System.gc();
    }
    
    private void unload(int i) {
        if (sounds[i] != null && entries[i][2] != 1) {
            // not cached, free it
            ((Sound) sounds[i]).release();
            sounds[i] = null;
        }
    }
        
    private void load(int i) {
        if (sounds[i] != null) 
            // its already loaded, nothing to do
            return;
        try {
            // read the whole resource named after the id
            InputStream in = getClass().getResourceAsStream("/" + entries[i][0] + ".wav");
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            byte[] buffer = new byte[512];
            int n;
            while ((n = in.read(buffer)) != -1)
                data.write(buffer, 0, n);
            in.close();
            sounds[i] = new Sound(data.toByteArray(), Sound.FORMAT_WAV);
        } catch (IOException e) {
            // could not be read, the sound stays unloaded
        }
    }

    private void activate(int index) {
        // a cached sound freed by release2 has nothing left to play
        if (sounds[index] != null)
            ((Sound) sounds[index]).play(1);
    }

    private int indexOf(int id) {
        for (int i=0; i<entries.length; i++)
            if (entries[i][0] == id)
                return i;
        // Ids are bytes, so an id outside -128..127 never matches.
        return -1;
    }
    
    public void release2(int id) {
        // mark the entry and release the sound used
        int index = indexOf( id );
        if (index < 0 || sounds[index] == null )
            // id not found, or this sound is not loaded at the moment, cannot be released
            return;
        entries[index][3] = 1;
        ((Sound) sounds[index]).release();
        // Clearing the slot makes a repeated release2 return early and lets load run again.
        sounds[index] = null;
    }
    
    public SoundCache() {
        // load all the sounds which have their caching flag on        
        for (int i=0; i<entries.length; i++)
            if (entries[i][2] == 1)        
                load(i);
    }

}
