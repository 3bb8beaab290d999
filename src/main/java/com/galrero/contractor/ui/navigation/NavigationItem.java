/*
 * A tree node for the navigation drawer, holding display text, a row type, an optional URL or
 * click action, and links to its children and ancestors. Identity comes from a UUID, so copies
 * made by the type-changing constructor equal their source. getList flattens one level of the tree
 * into the rows a list shows: the ancestors, then the item itself marked CURRENT, then its
 * children. getLeafs walks the subtree and collects the items that ExtensionsKt.isProduct accepts.
 */
package com.galrero.contractor.ui.navigation;

import android.support.annotation.NonNull;

import com.galrero.contractor.extensions.ExtensionsKt;
import com.galrero.contractor.webservices.models.ProductInstanceGroup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import rx.functions.Action0;

public class NavigationItem implements Serializable, Comparable<NavigationItem> {

    /**
     * Transient, so a deserialized item has a null action until setAction is called again.
     */
    private transient Action0 action;
    private List<NavigationItem> ancestors;
    private List<NavigationItem> children;
    /**
     * Sole basis for equals and hashCode; text, type and tree links play no part in identity.
     */
    private final UUID id;
    private String text;
    private NavigationItem parent;
    private NavigationItemType type;
    private String url;
    private boolean sso;
    public ProductInstanceGroup productInstanceGroup;

    private NavigationItem(UUID id, Action0 action, NavigationItemType type, String text, String url, boolean sso, @NonNull List<NavigationItem> children, @NonNull List<NavigationItem> ancestors) {
        // A null id produces a fresh random UUID, so every constructor that passes null creates an
        // item that is distinct from all others.
        this.id = (id == null) ? UUID.randomUUID() : id;
        this.action = action;
        this.type = type;
        this.text = text;
        this.url = url;
        this.sso = sso;
        this.children = children;
        this.ancestors = ancestors;
    }

    public NavigationItem(NavigationItem item, NavigationItemType type) {
        // Reuses the same id, action and child and ancestor list objects, so the copy equals the
        // original and shares its lists; parent and productInstanceGroup are not carried over.
        this(item.id, item.action, type, item.text, item.url, item.sso, item.children, item.ancestors);
    }

    public NavigationItem(String text, String url) {
        this(null, null, NavigationItemType.URL, text, url, false, new ArrayList<>(), new ArrayList<>());
    }

    public NavigationItem(NavigationItemType type, String text) {
        this(null, null, type, text, null, false, new ArrayList<>(), new ArrayList<>());
    }

    public NavigationItem(String text, String url, boolean sso) {
        this(null, null, NavigationItemType.URL, text, url, sso, new ArrayList<>(), new ArrayList<>());
    }

    /**
     * Only this constructor sets an action; ACTION items built in other ways need setAction before
     * they are clicked.
     */
    public NavigationItem(String text, Action0 action) {
        this(null, action, NavigationItemType.ACTION, text, null, false, new ArrayList<>(), new ArrayList<>());
    }

    public NavigationItem(String text, NavigationItemType type) {
        this(null, null, type, text, null, false, new ArrayList<>(), new ArrayList<>());
    }

    public NavigationItem(NavigationItemType type) {
        this(null, null,  type, null, null, false, new ArrayList<>(), new ArrayList<>());
    }


    /* Public Instance Methods */

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void addChild(NavigationItem child) {
        children.add(child);
    }

    public void setChildren(List<NavigationItem> children) {
        this.children = children;
    }

    public void insertChildAtIndex(NavigationItem child, int index){
        children.add(index, child);
    }

    /**
     * Parent becomes the last ancestor, so an empty list throws IndexOutOfBoundsException and the
     * parent is not updated.
     */
    public void setAncestors(List<NavigationItem> ancestors) {
        this.ancestors = ancestors;
        setParent(ancestors.get(ancestors.size() - 1));
    }

    public void setAction(Action0 action) {
        this.action = action;
    }

    public List<NavigationItem> getChildren() {
        return children;
    }

    public List<NavigationItem> getAncestors() {
        return ancestors;
    }

    public void setParent(NavigationItem parent) {
        this.parent = parent;
    }

    public NavigationItem getParent() {
        return parent;
    }

    public NavigationItemType getType() {
        return type;
    }

    public NavigationItem setType(NavigationItemType type) {
        this.type = type;
        return this;
    }

    public Action0 getAction() {
        return action;
    }

    public UUID getId() {
        return this.id;
    }

    /**
     * With ancestors [A, B] and children [C], the result is [A, B, copy of this typed CURRENT, C];
     * the copy keeps this item's id and the original's type is left as it was.
     */
    public List<NavigationItem> getList() {
        List<NavigationItem> list = new ArrayList<>();
        list.addAll(this.getAncestors());
        list.add(new NavigationItem(this, NavigationItemType.CURRENT));
        list.addAll(this.getChildren());
        return list;
    }

    public boolean isSSO() { return this.sso; }

    public boolean hasChildren(){
        return !this.children.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so a subclass instance never equals a plain
        // NavigationItem with the same id.
        if (o == null || getClass() != o.getClass()) return false;

        NavigationItem that = (NavigationItem) o;

        return id.equals(that.id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    /**
     * Depth-first, parent before children; a product node is added and its subtree is still
     * searched.
     */
    public List<NavigationItem> getLeafs() {
        List<NavigationItem> leafs = new ArrayList<>();

        if (ExtensionsKt.isProduct(this)) {
            leafs.add(this);
        }

        for (NavigationItem child : children) {
            leafs.addAll(child.getLeafs());
        }

        return leafs;
    }

    @Override
    public int compareTo(@NonNull NavigationItem another) {
        // Orders by text alone and throws NullPointerException if either item's text is null.
        return this.text.compareTo(another.getText());
    }
}
