/*
 * Flex container whose children are laid out with AttributeLayoutParams: it sets its own flex
 * defaults at construction, creates default params that fill the parent and may shrink, and
 * converts foreign params into this type by copying. The static generateLayoutParams2(View) gives
 * other code the flex settings of any view, either the view itself when it is a FlexView or its
 * params, attaching defaults when it has none.
 */
package com.dorrobex.engine.component.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dorrobex.engine.PageContext;
import com.dorrobex.layout.FlexView;
import com.dorrobex.layout.base.FlexLayoutHost;

public class AttributeLayout extends FlexView {

    /**
     * Null when the layout is built from a bare Context; only the PageContext constructor sets it.
     */
    private PageContext host;

    public AttributeLayout(Context context) {
        super(context);
        initDefaults();
    }

    public AttributeLayout(PageContext pageContext) {
        this(pageContext.getContext());
        this.host = pageContext;
    }

    private void initDefaults() {
        setFlexDirection(2);
        setJustifyContent(0);
        setAlignContent(5);
        setAlignItems(4);
        setWrap(0);
        setFlexShrink(1.0F);
    }

    public static FlexLayoutHost generateLayoutParams2(
            View view) {
        if (view instanceof FlexView) {
            return (FlexLayoutHost) view;
        }
        // Precondition: a view that is not a FlexView must carry AttributeLayoutParams or no
        // params at all, since any other params type fails this cast.
        AttributeLayoutParams lps = (AttributeLayoutParams) view
                .getLayoutParams();
        if (lps == null) {
            // The defaults are attached to the view, so later calls return this same params object
            // instead of a new one.
            lps = createDefaultLayoutParams();
            view.setLayoutParams(lps);
        }
        return lps;
    }

    public static AttributeLayoutParams createDefaultLayoutParams() {
        // Each call builds a new instance, so views never share one default params object.
        AttributeLayoutParams params = new AttributeLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setFlexShrink(1.0F);
        return params;
    }

    @Override
    public FlexLayoutParams createLayoutParams(
            AttributeSet attrs) {
        return generateLayoutParams2(attrs);
    }

    public AttributeLayoutParams generateLayoutParams2(
            AttributeSet attrs) {
        return new AttributeLayoutParams(getContext(), attrs);
    }

    @Override
    public FlexLayoutParams convertLayoutParams(
            ViewGroup.LayoutParams p) {
        return toLayoutParams(p);
    }

    public AttributeLayoutParams toLayoutParams(ViewGroup.LayoutParams p) {
        // Every branch builds a new object, so the source params are copied rather than reused,
        // and the most specific type is tested first so its own copy constructor is chosen.
        if (p instanceof AttributeLayoutParams) {
            return new AttributeLayoutParams(
                    (AttributeLayoutParams) p);
        }
        if (p instanceof MarginLayoutParams) {
            return new AttributeLayoutParams((MarginLayoutParams) p);
        }
        return new AttributeLayoutParams(p);
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof AttributeLayoutParams;
    }

    public PageContext getHost() {
        return host;
    }

    public AttributeLayoutParams getDefaultLayoutParams() {
        return createDefaultLayoutParams();
    }

    @Override
    public ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return getDefaultLayoutParams();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        // Returning false makes children show their pressed state at once instead of after the
        // delay used inside scrolling containers.
        return false;
    }

    public static class AttributeLayoutParams extends FlexLayoutParams {

        public int zIndex2 = 0;

        public AttributeLayoutParams(int width, int height) {
            super(width, height);
        }

        public AttributeLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public AttributeLayoutParams(
                ViewGroup.LayoutParams source) {
            super(source);
        }

        public AttributeLayoutParams(
                ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public AttributeLayoutParams(
                AttributeLayoutParams source) {
            super(source);
        }

        @Override
        public String toString() {
            return "[" + String.format("numericAttributes=%s, stringAttributes=%s, zindex=%d)", numericAttributes.toString(),
                    stringAttributes.toString(), zIndex) + "]";
        }

    }

}
