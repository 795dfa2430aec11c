/**
 * Selects each id given in turn, then releases them and unloads all.
 */
public class SoundCacheExample {
    public static void main(String[] args) {
        SoundCache cache = new SoundCache();
        // A non-numeric argument throws NumberFormatException here, before anything is released.
        for (int i=0; i<args.length; i++)
            cache.select(Integer.parseInt(args[i]));
        // Ids are released in the order they were selected.
        for (int i=0; i<args.length; i++)
            cache.release2(Integer.parseInt(args[i]));
        // Runs only after every id is released.
        cache.unloadAll();
    }
}
