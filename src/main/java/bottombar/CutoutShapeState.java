/*
 * Material EdgeTreatment subclass that only holds float geometry fields for a cutout and overrides
 * no drawing.
 */
package bottombar;

public class CutoutShapeState extends com.google.android.material.shape.EdgeTreatment implements Cloneable {
    public float cornerRadius;
    public float cradleMargin;
    public float cutoutRadius;
    public float topOffset;
    public float sideOffset;

    protected CutoutShapeState() {
        super();
    }
}
