/*
 * Shows the shared cart as a list with one row per product group, and each row lists its
 * documents. Clear, remove-group and remove-document actions change the cart through CartManager.
 * The cart can also be mailed as plain text through any app that handles mailto. The fragment
 * reloads the cart in onCreate, saves it in onPause, and registers itself as the cart's clear
 * listener. Every change rebuilds the adapter and button states through initCartView.
 */
package com.galrero.contractor.ui.cart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galrero.contractor.ContractorApplication;
import com.galrero.contractor.R;
import com.galrero.contractor.analytics.TrackableFragment;
import com.galrero.contractor.webservices.models.DocumentMetaData;
import com.galrero.contractor.webservices.models.ProductGroup;
import com.squareup.picasso.Picasso;

import java.util.Set;

import javax.inject.Inject;

import rx.functions.Action0;

public class CartFragment extends TrackableFragment implements CartManager.CartClearListener{

    private Button clearCart;
    private Button email;
    private ListView listView;
    private CartProductGroupAdapter cartProductGroupAdapter;
    /**
     * Request code for the email intent. onActivityResult matches on it to offer clearing the cart
     * afterwards.
     */
    private static final int RESULT_EMAIL = 0;

    @Inject
    CartManager cartManager;

    public static CartFragment newInstance() {
        return new CartFragment();
    }


    /**
     * For the email request, the clear dialog is shown whatever resultCode the mail app returns,
     * including a cancel. Every other request goes to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case RESULT_EMAIL :
                ClearCartDialog.newInstance().show(getFragmentManager(), "clear");
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because cartManager stays null until this call fills it.
        ContractorApplication.getComponent().inject(this);
        // The cart in memory is saved first, so the copy loaded below is never older than it.
        cartManager.saveCart();
        // loadCart also deletes the saved entry. Until onPause saves again, the preferences hold
        // no cart.
        cartManager.loadCart();
        // Registration is required: CartManager.removeAllProducts calls this listener without
        // checking it for null.
        cartManager.setCartClearListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saved whenever the cart leaves the screen; the next cart screen or the next start loads it.
        cartManager.saveCart();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.fragment_cart, container, false);
        clearCart = mainView.findViewById(R.id.clear_cart);
        email = mainView.findViewById(R.id.email);
        listView = mainView.findViewById(R.id.document_list);
        // The list hides itself and shows empty_layout while the adapter reports zero groups.
        listView.setEmptyView(mainView.findViewById(R.id.empty_layout));
        initCartView();
        return mainView;
    }

    /**
     * Runs after view creation, after a clear, and after every removal. Each run builds a fresh
     * adapter, so the list is re-read from cartManager. With an empty cart both buttons are
     * disabled and the label loses its count. Otherwise the label shows the total document count.
     * For example, groups holding 1 and 2 documents give the email string followed by " (3)".
     */
    private void initCartView() {
        FragmentActivity activity = getActivity();

        clearCart.setOnClickListener(v -> {
            trackAction("Clear cart");
            ClearCartDialog dialog = ClearCartDialog.newInstance();
            dialog.show(getFragmentManager(), "clear");
        });

        email.setOnClickListener(v-> sendEmail());
        if (cartManager.isEmpty()) {
            clearCart.setEnabled(false);
            email.setText(R.string.email);
            email.setEnabled(false);
        }
        else {
            clearCart.setEnabled(true);
            email.setEnabled(true);
            // getResources is reached only when the fragment has an activity. Without one, the
            // label keeps whatever text it had before.
            if (activity!=null) {
                String textWithCount = getResources().getString(R.string.email) + " (" + cartManager.getDocumentCount() + ")";
                email.setText(textWithCount);
            }
        }

        cartProductGroupAdapter = new CartProductGroupAdapter();
        listView.setAdapter(cartProductGroupAdapter);
    }

    /**
     * Builds a mailto intent with no recipient. The body is the "please see attached" line, then
     * for each group: a blank line, the group name, "---", a blank line, and for each document its
     * title followed by its URL in parentheses and a blank line. Each group ends with a closing
     * "---". The intent is started for a result so that onActivityResult can then offer to clear
     * the cart.
     */
    private void sendEmail() {
        trackAction("Send email");
        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
        emailIntent.setType("text/plain");

        final Uri data = Uri.parse( "mailto:");
        emailIntent.setData(data);

        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, this.getResources().getString(R.string.email_subject));

        StringBuilder emailContentBuilder = new StringBuilder();
        emailContentBuilder.append(this.getResources().getString(R.string.please_see_attached)).append("\n");

        for (int i =0; i < cartManager.size(); i++) {
            Pair<ProductGroup, Set<DocumentMetaData>> productGroup = cartManager.getProductGroup(i);
            emailContentBuilder.append("\n");
            emailContentBuilder.append(productGroup.first.getGroupName());
            emailContentBuilder.append("\n---\n\n");
            // Documents come out in the set's iteration order, which for the sets CartManager
            // creates is the order they were added.
            for (DocumentMetaData document : productGroup.second) {
                emailContentBuilder.append(document.getDocumentTitle())
                        .append("\n(").append(document.getDocumentUrl()).append(")\n\n");
            }
            emailContentBuilder.append("---\n");
        }

        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, emailContentBuilder.toString());
        startActivityForResult(emailIntent, RESULT_EMAIL);
    }

    /**
     * Called from CartManager.removeAllProducts. The buttons are rebuilt with the list, so the email
     * count goes too.
     */
    @Override
    public void onCartClear() {
        initCartView();
    }

    @Override
    public String getTrackingTag() {
        return "Cart";
    }

    /**
     * Holds no data of its own. The count and the items are read live from cartManager, so the
     * list matches the cart at the moment it is drawn.
     */
    private class CartProductGroupAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return cartManager.size();
        }

        @Override
        public Pair<ProductGroup, Set<DocumentMetaData>> getItem(int position) {
            return cartManager.getProductGroup(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids. This works only because initCartView replaces the whole
            // adapter after each change.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View productGroupView;
            Pair<ProductGroup, Set<DocumentMetaData>> item = getItem(position);
            ProductGroupViewHolder productGroupViewHolder;
            // A new row gets its holder stored as the view tag. A recycled row has its holder read
            // back from the tag, so findViewById runs only once per inflated row.
            if (convertView == null) {
                productGroupView = LayoutInflater.from(getActivity()).inflate(R.layout.cart_product_group, parent, false);
                productGroupViewHolder = new ProductGroupViewHolder(productGroupView);
                productGroupView.setTag(productGroupViewHolder);
            }
            else {
                productGroupView = convertView;
                productGroupViewHolder = (ProductGroupViewHolder) convertView.getTag();
            }

            productGroupViewHolder.bind(item);
            return productGroupView;
        }
    }

    /**
     * Caches one group row's child views. Each bind rewrites the image, texts, document rows and
     * click handlers for the pair it is given.
     */
    private class ProductGroupViewHolder {

        TextView groupText;
        TextView groupCount;
        ImageView groupImage;
        LinearLayout groupList;
        ImageButton groupRemove;
        View rootView;

        ProductGroupViewHolder(View view) {
            rootView = view;
            groupImage = view.findViewById(R.id.cart_group_icon);
            groupText = view.findViewById(R.id.cart_group_text);
            groupCount = view.findViewById(R.id.cart_group_count);
            groupList = view.findViewById(R.id.cart_group_list);
            groupRemove = view.findViewById(R.id.remove_group_from_cart);
        }

        public void bind(final Pair<ProductGroup, Set<DocumentMetaData>> productGroup) {
            setGroupImage(productGroup);
            setGroupText(productGroup);
            setGroupDocuments(productGroup);
            setGroupRemove(productGroup);
        }

        private void setGroupRemove(final Pair<ProductGroup, Set<DocumentMetaData>> productGroup) {
            // The listener is replaced on every bind, so a recycled row always removes the group
            // it currently shows. The group leaves the cart only after the row's collapse
            // animation ends.
            groupRemove.setOnClickListener(v -> animateRemoveView(rootView, () -> removeProductGroup(productGroup.first)));

        }

        private void setGroupDocuments(Pair<ProductGroup, Set<DocumentMetaData>> productGroup) {
            // Clears the document rows left from the group this row last showed before new ones
            // are inflated.
            groupList.removeAllViewsInLayout();
            for (final DocumentMetaData document : productGroup.second) {
                View documentView = LayoutInflater.from(getActivity()).inflate(R.layout.cart_product_document, groupList, false);
                TextView title = documentView.findViewById(R.id.cart_document_title);
                title.setText(document.getDocumentTitle());
                documentView.findViewById(R.id.document_remove).setOnClickListener(v -> {
                    // Removing the last document collapses the whole group row and removes the
                    // group, rather than leaving a header with nothing under it.
                    if (productGroup.second.size()==1) {
                        animateRemoveView(rootView, () -> removeProductGroup(productGroup.first));
                    }
                    else {
                        animateRemoveView(documentView, () -> removeDocument(document));
                    }
                });
                groupList.addView(documentView);
            }
        }

        private void removeProductGroup(ProductGroup productGroup) {
            cartManager.removeProduct(productGroup);
            // The rebuild refreshes the buttons and the email count as well as the list.
            initCartView();
        }

        private void removeDocument(DocumentMetaData document) {
            cartManager.removeDocument(document);
            initCartView();
        }

        /**
         * Shrinks the view's height from its current value to 0 while sliding it right by its own
         * width, both over 250 ms. For example, a 120 px tall, 720 px wide row at x 0 goes from
         * height 120 to 0 and from x 0 to 720. The cart change runs only in onAnimationEnd. The
         * height and x are set on the view itself and are not restored here.
         */
        private void animateRemoveView(View view, final Action0 onEndAction) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int originalHeight = view.getHeight();
            int originalWidth = view.getWidth();
            float originalX = view.getX();

            ValueAnimator collapseAnimator = ValueAnimator.ofInt(originalHeight, 0);
            collapseAnimator.addUpdateListener(animation -> {
                // The height is written into the view's own layout params, which are set again so
                // that the layout re-measures on each frame.
                lp.height = (Integer)animation.getAnimatedValue();
                view.setLayoutParams(lp);
            });

            ValueAnimator slideAnimator = ValueAnimator.ofFloat(originalX, originalX+originalWidth);
            slideAnimator.addUpdateListener(animation -> view.setX((float)animation.getAnimatedValue()));

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(250);
            animatorSet.playTogether(collapseAnimator, slideAnimator);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    onEndAction.call();
                }
            });
            animatorSet.start();
        }

        private void setGroupText(Pair<ProductGroup, Set<DocumentMetaData>> productGroup) {
            groupText.setText(productGroup.first.getGroupName());
            int count = productGroup.second.size();
            // Chooses the singular string for exactly one document and the plural for any other
            // count, 0 included. For example, 3 gives "3 " followed by the plural string.
            groupCount.setText(count + " " + (count==1?getString(R.string.document):getString(R.string.documents)));
        }

        /**
         * Uses the group's own image URL when it has one. Otherwise the URL is built from the
         * group id at the pixel height of square_icon_side. A null group or a null URL loads
         * nothing and leaves the image view as it was.
         */
        private void setGroupImage(Pair<ProductGroup, Set<DocumentMetaData>> productGroup) {
            int imageHeight = getResources().getDimensionPixelSize(R.dimen.square_icon_side);
            String imageUrl;
            if (productGroup.first!=null) {
                if (productGroup.first.getProductImageUrl() !=null) {
                    imageUrl = productGroup.first.getProductImageUrl();
                }
                else {
                    imageUrl = getImageUrlById(productGroup.first.getGroupId(), imageHeight);
                }
            }
            else {
                imageUrl = null;
            }
            if (imageUrl!=null) {
                Picasso.with(getActivity())
                        .load(imageUrl)
                        .into(groupImage);
            }
        }

        /**
         * The height goes into the maxh query parameter and the id is appended exactly as given.
         * For example, height 96 and id "A1" end in "maxh=96&id=A1".
         */
        private String getImageUrlById(String id, int imageHeight) {
            return "http://cdn.globalimageserver.com/getimage.aspx?maxh=" + imageHeight + "&id=" + id;
        }
    }
}
