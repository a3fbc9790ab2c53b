/*
 * Reads the attributes of a movable view component into a MovableView. The base parser applies the
 * common attributes first, then each attribute key present is dispatched to its own apply method;
 * unknown keys are ignored and absent keys leave the view's defaults in place. Boolean attributes
 * are always written from the converted value, while damping, friction and the scale numbers are
 * written only when the reader returns a number.
 */
package com.dorrobex.engine.component.widget.movable;

import com.dorrobex.engine.AttributeReader;
import com.dorrobex.engine.PageContext;
import com.dorrobex.engine.component.ComponentParser;
import com.dorrobex.engine.util.DensityUtils;
import com.dorrobex.engine.util.ValueParser;
import com.deepe.util.convert.TypeConverter;

public class MovableViewParser extends ComponentParser<MovableView> {

    public MovableViewParser(PageContext host) {
        super(host);
    }

    private void applyDirection(MovableView view, AttributeReader r) {
        // A missing direction reads as "none" and so maps to 3.
        view.setDirection(parseDirection(r.getString("direction", "none")));
    }

    // 0 = all, 1 = vertical, 2 = horizontal, 3 = none
    private static int parseDirection(String dir) {
        // Any unrecognised string, such as "diagonal", falls to the default branch and yields 3,
        // which turns dragging off.
        switch (dir) {
            case "horizontal":
                return 2;
            case "vertical":
                return 1;
            case "all":
                return 0;
            case "none":
            default:
                return 3;
        }
    }

    private void applyInertia(MovableView view, AttributeReader r) {
        // Whatever TypeConverter makes of the raw value is stored, so a present key always
        // overwrites the view's flag.
        view.setInertia(TypeConverter.toBoolean(r.getValue("inertia")));
    }

    private void applyOutOfBounds(MovableView view, AttributeReader r) {
        view.setOutOfBounds(TypeConverter.toBoolean(r.getValue("out-of-bounds")));
    }

    private void applyDragX(MovableView view, AttributeReader r) {
        // The string is parsed as a float and passed through DensityUtils.dpToPx before it is
        // stored.
        view.setDragX(DensityUtils.dpToPx(ValueParser.parseFloat(r.getString("x"))));
    }

    private void applyDragY(MovableView view, AttributeReader r) {
        view.setDragY(DensityUtils.dpToPx(ValueParser.parseFloat(r.getString("y"))));
    }

    private void applyDamping(MovableView view, AttributeReader r) {
        Integer damping = r.getInteger("damping");
        // A null Integer, returned when no number can be read, keeps the view's default damping of
        // 20.
        if (damping != null) {
            view.setDamping(damping);
        }
    }

    private void applyFriction(MovableView view, AttributeReader r) {
        Integer friction = r.getInteger("friction");
        if (friction != null) {
            // Likewise a null keeps the default friction of 2.
            view.setFriction(friction);
        }
    }

    private void applyDisabled(MovableView view, AttributeReader r) {
        view.setDisabled(TypeConverter.toBoolean(r.getValue("disabled")));
    }

    private void applyScale(MovableView view, AttributeReader r) {
        view.setScale(TypeConverter.toBoolean(r.getValue("scale")));
    }

    private void applyScaleMin(MovableView view, AttributeReader r) {
        Float scaleMin = r.getFloat("scale-min");
        // A null keeps the default minimum scale of 0.5.
        if (scaleMin != null) {
            view.setScaleMin(scaleMin);
        }
    }

    private void applyScaleMax(MovableView view, AttributeReader r) {
        Float scaleMax = r.getFloat("scale-max");
        if (scaleMax != null) {
            view.setScaleMax(scaleMax);
        }
    }

    private void applyScaleValue(MovableView view, AttributeReader r) {
        Float scaleValue = r.getFloat("scale-value");
        if (scaleValue != null) {
            view.setScaleValue(scaleValue);
        }
    }

    private void applyAnimation(MovableView view, AttributeReader r) {
        // The view defaults to animation on, but a present key replaces that with the converted
        // value.
        view.setAnimation(TypeConverter.toBoolean(r.getValue("animation")));
    }

    @Override
    public void parse(MovableView view, AttributeReader r) {
        // The base parser runs first, so keys handled here are applied after the common ones.
        super.parse(view, r);
        // Each key is handled on its own, so the order getKeys returns does not change the result.
        for (String key : r.getKeys()) {
            switch (key) {
                case "direction": {
                    applyDirection(view, r);
                    break;
                }
                case "inertia": {
                    applyInertia(view, r);
                    break;
                }
                case "out-of-bounds": {
                    applyOutOfBounds(view, r);
                    break;
                }
                case "x": {
                    applyDragX(view, r);
                    break;
                }
                case "y": {
                    applyDragY(view, r);
                    break;
                }
                case "damping": {
                    applyDamping(view, r);
                    break;
                }
                case "friction": {
                    applyFriction(view, r);
                    break;
                }
                case "disabled": {
                    applyDisabled(view, r);
                    break;
                }
                case "scale": {
                    applyScale(view, r);
                    break;
                }
                case "scale-min": {
                    applyScaleMin(view, r);
                    break;
                }
                case "scale-max": {
                    applyScaleMax(view, r);
                    break;
                }
                case "scale-value": {
                    applyScaleValue(view, r);
                    break;
                }
                case "animation": {
                    applyAnimation(view, r);
                    break;
                }
            }
        }
    }

}
