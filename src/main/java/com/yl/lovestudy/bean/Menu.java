/*
 * Holds one entry's type code and the data that type uses. Each constructor fixes the type and
 * fills only its own fields: the icon constructor keeps TYPE_NORMAL, Menu(int) sets only a type,
 * and the two text constructors pick TYPE_SWITCH or TYPE_DOUBLE_TEXT.
 */
package com.yl.lovestudy.bean;

public class Menu {
    public static final int TYPE_NORMAL = 0;

    public static final int TYPE_SWITCH = 1;

    public static final int TYPE_DOUBLE_TEXT = 2;

    public static final int TYPE_LINE_WIDE = 3;

    public static final int TYPE_LINE_MARGIN16 = 4;

    public static final int TYPE_LINE_MARGIN36 = 5;

    private int icon;

    private String text;

    private Class<?> cls;
    
    /**
     * Defaults to TYPE_NORMAL, which the no-arg and icon constructors keep.
     */
    private int type = TYPE_NORMAL;

    private boolean checked = false;

    private String value;

    public Menu() {
    }

    public Class<?> getCls() {
		return cls;
	}

	public int getIcon() {
		return icon;
	}

	public String getText() {
		return text;
	}
	
	public int getType() {
		return type;
	}

	public String getValue() {
        return value;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * checked and value keep setters so a switch or double-text entry can change after creation.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Menu(int icon, String text, Class<?> cls) {
		super();
		this.icon = icon;
		this.text = text;
		this.cls = cls;
	}
    
    /**
     * Only the type is set, so text and cls stay null and icon stays 0, e.g. new
     * Menu(TYPE_LINE_WIDE).
     */
    public Menu(int type) {
    	super();
    	this.type = type;
    }

    public Menu(String text, boolean checked) {
        type = TYPE_SWITCH;
        this.text = text;
        this.checked = checked;
    }

    public Menu(String text, String value) {
    	type = TYPE_DOUBLE_TEXT;
    	this.text = text;
    	this.value = value;
    }
}
