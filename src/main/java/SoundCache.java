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
        // An unknown id leaves current at -1, so the previous selection is lost.
        current = indexOf( id );
        if (current < 0)
            return;
        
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
    }
        
    private void load(int i) {
        if (sounds[i] != null) 
            // its already loaded, nothing to do
            return;
    }

    private void activate(int index) {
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
