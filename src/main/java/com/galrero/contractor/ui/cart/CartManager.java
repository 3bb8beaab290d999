/*
 * Keeps the cart as an ordered list pairing each product group with its set of documents. Groups
 * are matched by equals and the newest group sits first. The whole list is saved as JSON under a
 * single SharedPreferences key. loadCart deletes that key after reading it, so a saved cart is
 * loaded once and has to be saved again to survive. Mutations report to one product listener, to
 * lists of document and state listeners notified last-added first, and to one clear listener used
 * only by removeAllProducts.
 */
package com.galrero.contractor.ui.cart;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.util.Pair;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galrero.contractor.webservices.models.DocumentMetaData;
import com.galrero.contractor.webservices.models.ProductGroup;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class CartManager {

    private static final String TAG = "CartManager";

    private static final String PREF_CART = "PREF_CART";
    /**
     * The generic type token lets Gson rebuild the nested list-of-pairs-of-sets structure. A plain
     * class literal would lose those parameters.
     */
    private static final Type documentMapType  = new TypeToken<List<Pair<ProductGroup, Set<DocumentMetaData>>>>(){}.getType();

    /**
     * Null until setCartClearListener runs. removeAllProducts calls it without a check.
     */
    private CartClearListener cartClearListener;

    public interface CartProductListener {
        void onProductRemoved(ProductGroup productGroup);
    }

    public interface CartDocumentListener {
        void onDocumentRemoved(DocumentMetaData document);
    }

    public interface CartStateListener {
        void onCartStateChanged (boolean isEmpty);
    }

    /**
     * Index 0 holds the most recently added group. loadCart replaces the whole list, so callers
     * must not keep references to it across a load.
     */
    private List<Pair<ProductGroup, Set<DocumentMetaData>>> documentMap = new ArrayList<>();
    private Context context;
    /**
     * Starts as a no-op lambda so that notifyOnProductGroupRemoved never needs a null check.
     */
    private CartProductListener cartProductListener = productGroup -> {};
    private List<CartDocumentListener> cartDocumentListeners = new ArrayList<>();
    private List<CartStateListener> cartStateListeners = new ArrayList<>();
    private SharedPreferences sharedPreferences;

    @Inject
    public CartManager(Context context, SharedPreferences sharedPreferences) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        // The constructor restores any saved cart, and that read consumes the stored copy.
        loadCart();
    }

    /**
     * Adds document to product group
     * @param productGroup
     * @param documentMetaData
     */
    public void add(ProductGroup productGroup, DocumentMetaData documentMetaData) {
        // Listeners hear false before the document is actually added. They fire only on the change
        // from empty to non-empty.
        if (isEmpty()) {
            notifyOnCartStateChanged(false);
        }
        // Adding to an existing group keeps the group's position. A document already in the set is
        // ignored by the set. For example, adding a new group C to [B, A] gives [C, B, A], and
        // adding a document to A after that leaves the order unchanged.
        for (Pair<ProductGroup, Set<DocumentMetaData>> product : documentMap) {
            if (product.first.equals(productGroup)) {
                product.second.add(documentMetaData);
                return;
            }
        }
        Set<DocumentMetaData> documents = new LinkedHashSet<>();
        documents.add(documentMetaData);
        documentMap.add(0, new Pair<>(productGroup, documents));
    }

    /**
     * Enters all documents of a productGroup into the cart
     * @param productGroup
     */
    public void add(ProductGroup productGroup) {
       // Each document goes through the single-document add. The empty-to-non-empty notice can
       // therefore fire only on the first document, and for an empty document list nothing
       // changes.
       for (DocumentMetaData document : productGroup.getDocuments()) {
           add(productGroup, document);
       }
    }

    /**
     * Removes document from cart, along with the product if that was the only document associated
     * @param document
     */
    public void removeDocument(DocumentMetaData document) {
        for (Pair<ProductGroup, Set<DocumentMetaData>> product : documentMap) {
            Set<DocumentMetaData> documents = product.second;
            // Acts only on the first group whose set holds the document. If it is the group's only
            // document, the whole group is dropped. Document listeners are notified in both cases.
            if (documents.contains(document)) {
                if (documents.size()==1) {
                    documentMap.remove(product);
                    notifyOnProductGroupRemoved(product.first);
                    if(isEmpty()) {
                        notifyOnCartStateChanged(true);
                    }
                }
                else {
                    documents.remove(document);
                }

                notifyOnDocumentRemoved(document);
                // Returning right after the change stops the for-each from continuing over the
                // list it just modified.
                return;
            }
        }
    }

    public void removeProduct(ProductGroup productGroup) {
        for (Pair<ProductGroup, Set<DocumentMetaData>> product : documentMap) {
            if (product.first.equals(productGroup)) {
                documentMap.remove(product);
                notifyOnProductGroupRemoved(productGroup);
                if (isEmpty()) {
                    notifyOnCartStateChanged(true);
                }
                return;
            }
        }
    }

    public void removeAllProducts() {
        // Walks from the end so that removing by object never shifts an entry still to be visited.
        // Groups are therefore reported last to first.
        for (int i=documentMap.size()-1; i>=0; i--) {
            Pair<ProductGroup, Set<DocumentMetaData>> product = documentMap.get(i);
            documentMap.remove(product);
            notifyOnProductGroupRemoved(product.first);
        }
        // Fires even when the cart was already empty. It is followed by the clear listener, which
        // must have been set.
        notifyOnCartStateChanged(true);
        cartClearListener.onCartClear();

    }

    public Set<DocumentMetaData> getProductGroupDocuments(ProductGroup productGroup) {
        for (Pair<ProductGroup, Set<DocumentMetaData>> product : documentMap) {
            if (product.first.equals(productGroup)) {
                // Returns the live set, so changes a caller makes to it alter the cart directly.
                // An unknown group gives null.
                return product.second;
            }
        }
        return null;
    }

    public boolean isEmpty() {
        return documentMap.isEmpty();
    }

    public Pair<ProductGroup, Set<DocumentMetaData>> getProductGroup(int position) {
        // Returns the stored pair itself. A position outside 0 to size()-1 throws.
        return documentMap.get(position);
    }

    public int size() {
        return documentMap.size();
    }


    public int getDocumentCount() {
        int count = 0;
        for (Pair<ProductGroup, Set<DocumentMetaData>> product : documentMap) {
            // Sums the set sizes. For example, groups of 1 and 2 documents give 3.
            count+=product.second.size();
        }
        return count;
    }

    public void saveCart() {
        String jsonString = new Gson().toJson(documentMap, documentMapType);
        // apply writes asynchronously and overwrites any cart saved before.
        sharedPreferences.edit().putString(PREF_CART, jsonString).apply();
    }

    public void loadCart() {
        if (sharedPreferences.contains(PREF_CART)) {
            String jsonString = sharedPreferences.getString(PREF_CART, null);
            if (jsonString!=null) {
                // The list is replaced only when the key exists with a non-null value. Otherwise
                // the cart in memory is kept.
                documentMap = new Gson().fromJson(jsonString, documentMapType);
                sharedPreferences.edit().remove(PREF_CART).apply();
            }
        }
    }

    public void setCartProductListener(CartProductListener cartProductListener) {
        this.cartProductListener = cartProductListener;
        // Setting the product listener also discards every registered document listener. It also
        // replaces the no-op default, so passing null would break the next group removal.
        this.cartDocumentListeners = new ArrayList<>();
    }

    public void setCartClearListener(CartClearListener cartClearListener) {
        this.cartClearListener = cartClearListener;
    }

    public void addCartDocumentListener(CartDocumentListener cartDocumentListener) {
        if (cartDocumentListeners==null) {
            cartDocumentListeners = new ArrayList<>();
        }
        cartDocumentListeners.add(cartDocumentListener);
    }

    private void notifyOnDocumentRemoved(DocumentMetaData document) {
        // The latest-added listener is notified first.
        for (int i=cartDocumentListeners.size()-1; i>=0; i--) {
            cartDocumentListeners.get(i).onDocumentRemoved(document);
        }
    }

    private void notifyOnProductGroupRemoved(ProductGroup productGroup) {
        cartProductListener.onProductRemoved(productGroup);
    }

    public void addCartStateListener(CartStateListener cartStateListener) {
        cartStateListeners.add(cartStateListener);
    }

    public void removeCartStateListener(CartStateListener cartStateListener) {
        // Removes the first entry equal to the argument, if there is one.
        cartStateListeners.remove(cartStateListener);
    }

    private void notifyOnCartStateChanged(boolean isEmpty) {
        for (int i = cartStateListeners.size()-1; i>=0; i--) {
            cartStateListeners.get(i).onCartStateChanged(isEmpty);
        }
    }

    public interface CartClearListener {
        void onCartClear();
    }
}
