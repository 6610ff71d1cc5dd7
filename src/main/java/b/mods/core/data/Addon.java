package b.mods.core.data;

/** One add-on of the catalogue; image and file are absolute addresses on the download host. */
public class Addon {
    public String title;
    public String image;
    public String file;
    public String packageId;
}
