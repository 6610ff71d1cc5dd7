/*
 * Plain record for one catalogue entry, filled by AddonRepository.loadData.
 */
package b.mods.core.data;

public class Addon {
    public String title;
    public String image;
    public String file;
    public String packageId;
}
