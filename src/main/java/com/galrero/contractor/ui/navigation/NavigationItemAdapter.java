/*
 * ListView adapter that draws the navigation drawer rows, using one view type per
 * NavigationItemType. Each row's layout comes from its item's type, and the row ViewHolder sets
 * its text, divider, switches and click handler from that item. Clicking a row either runs the
 * item's action, moves through the activity's back stack, opens the child list, or shows the URL
 * item's detail fragment and marks that item CURRENT in the NavigationManager. The two switch rows
 * save their state, one through SharedPreferences and one through PersistenceManager, and
 * switching push notifications on first registers with the server.
 */
package com.galrero.contractor.ui.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.galrero.contractor.R;
import com.galrero.contractor.persistence.PersistenceManager;
import com.galrero.contractor.ui.cardboard.CardboardActivity;
import com.galrero.contractor.webservices.managers.DownloadManager;
import com.galrero.contractor.webservices.managers.PushNotificationManager;
import com.galrero.contractor.webservices.managers.TrainingManager;
import com.galrero.contractor.webservices.models.PushNotificationPreference;
import com.galrero.contractor.webservices.objects.PushNotificationResponse;
import com.stablekernel.standardlib.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class NavigationItemAdapter extends BaseAdapter {

    private static final String TAG = "NavigationItemAdapter";
    /**
     * SharedPreferences key for the push switch; its stored state is read in bind and written only
     * by setPushPreferences.
     */
    private static final String PREF_PUSH_NOTIFICATIONS = "PREF_PUSH_NOTIFICATIONS";

    /* Stored Instance Variables */
    private LayoutInflater inflater;
    /**
     * Held by reference, so changes to the caller's list show after notifyDataSetChanged.
     */
    private List<NavigationItem> navigationList;
    private final NavigationListFragment listFragment;
    private final NavigationManager navigationManager;
    private final PushNotificationManager pushNotificationManager;
    private final TrainingManager trainingManager;
    private final DownloadManager downloadManager;
    private final PersistenceManager persistenceManager;
    private SharedPreferences preferences;

    /* Constructor */
    public NavigationItemAdapter(NavigationListFragment listFragment,
                                 List<NavigationItem> navigationList,
                                 NavigationManager navigationManager,
                                 TrainingManager trainingManager,
                                 DownloadManager downloadManager,
                                 PushNotificationManager pushNotificationManager,
                                 SharedPreferences preferences,
                                 PersistenceManager persistenceManager) {
        this.listFragment = listFragment;
        // The fragment must already be attached to an activity here, because the inflater is built
        // from that activity.
        this.inflater = LayoutInflater.from(listFragment.getActivity());
        this.navigationList = navigationList;
        this.pushNotificationManager = pushNotificationManager;
        this.trainingManager = trainingManager;
        this.downloadManager = downloadManager;
        this.navigationManager = navigationManager;
        this.preferences = preferences;
        this.persistenceManager = persistenceManager;
    }

    /* Public Instance Methods */

    @Override
    public int getCount() {
        return this.navigationList.size();
    }

    @Override
    public NavigationItem getItem(int position) {
        return this.navigationList.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The ordinal becomes the view type, which makes ListView hand back a recycled view only
        // from a row of the same type and so with the same layout.
        return this.getItem(position).getType().ordinal();
    }

    @Override
    public int getViewTypeCount() {
        // One view type per enum constant keeps every ordinal that getItemViewType returns below
        // this count, as ListView requires.
        return NavigationItemType.values().length;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        NavigationItem navigationItem = this.getItem(position);
        ViewHolder viewHolder;

        if (convertView == null) {
            // The layout depends on the item type, and the holder found here keeps null references
            // for views that layout does not contain.
            convertView = this.inflater.inflate(navigationItem.getType().getLayout(), parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        NavigationItemType inflatedType = navigationItem.getType();
        viewHolder.bind(position, navigationItem);
        // bind may change the type (the tour row): the row then takes the new type's layout.
        if (navigationItem.getType() != inflatedType) return getView(position, null, parent);

        return convertView;
    }

    /**
     * Caches the row's views; each field is null when the row's layout has no such view, which is
     * why bind checks before each use.
     */
    private class ViewHolder {

        /* Stored Instance Variables */
        View rootView;
        TextView textView;
        View dividerView;
        View separatorView;
        ProgressBar progressBar;
        Switch pushNotificationsSwitch;
        Switch fingerprintSwitch;

        /* Constructor */
        ViewHolder(View convertView) {
            this.rootView = convertView;
            this.textView = convertView.findViewById(R.id.navigation_item_text_view);
            this.dividerView = convertView.findViewById(R.id.navigation_item_divider);
            this.separatorView = convertView.findViewById(R.id.navigation_item_separator);
            this.progressBar = convertView.findViewById(R.id.navigation_item_progress);
            this.pushNotificationsSwitch = convertView.findViewById(R.id.push_notifications_switch);
            this.fingerprintSwitch = convertView.findViewById(R.id.fingerprintSwitch);
        }

        private void bind(int position, NavigationItem item) {
            // With 5 rows, position 4 is the last row, and the short-circuit below keeps
            // getItem(5) from being called.
            boolean lastItem = position == (NavigationItemAdapter.this.getCount() - 1);
            Context context = this.rootView.getContext();

            if (dividerView != null) {
                // The divider is hidden under the last row and above SEPARATED or LOADING rows.
                boolean nextItemUnselectable = (lastItem) || NavigationItemAdapter.this.getItem(position + 1).getType().equals(NavigationItemType.SEPARATED) || NavigationItemAdapter.this.getItem(position + 1).getType().equals(NavigationItemType.LOADING);
                dividerView.setVisibility(nextItemUnselectable ? View.GONE : View.VISIBLE);
            }

            if(progressBar != null){
                progressBar.getIndeterminateDrawable().setColorFilter(rootView.getResources().getColor(R.color.light_gray), PorterDuff.Mode.SRC_IN);
            }

            if(textView != null){
                textView.setText(item.getText());
            }

            if(pushNotificationsSwitch != null){
                // Shows the stored choice, false if none was saved, each time the row is bound.
                pushNotificationsSwitch.setChecked(preferences.getBoolean(PREF_PUSH_NOTIFICATIONS, false));
            }

            if(fingerprintSwitch != null){
                fingerprintSwitch.setChecked(persistenceManager.getShouldRetainCredentialsOnLogout());
            }

            // Matches the row by its display text against a string resource; the training mode row
            // is shown only while training mode is enabled.
            if(item.getText() != null && item.getText().equals(context.getString(R.string.training_mode))){
                this.rootView.setVisibility(trainingManager.isTrainingModeEnabled() ? View.VISIBLE : View.GONE );
            }

            // The tour row becomes LOADING_VR while a download is running and ACTION otherwise;
            // either way its action starts CardboardActivity, so it works even on an item built
            // without one.
            if(item.getText() != null && item.getText().equals(this.rootView.getContext().getString(R.string.ilc_tour))){
                if(downloadManager.isActive()){
                    item.setType(NavigationItemType.LOADING_VR);
                } else {
                    item.setType(NavigationItemType.ACTION);
                }
                item.setAction(() -> CardboardActivity.startActivity(this.rootView.getContext()));
            }

            // Every NavigationItemType constant has a case, so the default is reached only if a
            // constant is added without one here.
            switch (item.getType()) {
                case ACTION:
                case LOADING_VR:
                    this.rootView.setOnClickListener(view -> onActionClicked(item));
                    break;
                case BACK_STACK:
                    this.rootView.setOnClickListener(view -> onBackStackClicked(item));
                    break;
                case CHILD:
                case SEPARATED:
                    this.rootView.setOnClickListener(view -> onChildrenClicked(item));
                    break;
                case ABOUT:
                case CURRENT:
                case DISABLED:
                case LOADING:
                    this.rootView.setOnClickListener(view -> onCurrentClicked(item));
                    break;
                case URL:
                    this.rootView.setOnClickListener(view -> onUrlClicked(item));
                    break;
                case PUSH_NOTIFICATIONS:
                    // The switch rows listen for check changes instead of clicks, and rely on
                    // their layouts containing the switch; otherwise the field is null here.
                    pushNotificationsSwitch.setOnCheckedChangeListener((view, isChecked) -> onPushNotificationsSwitched(view, isChecked));
                    break;
                case FINGERPRINT:
                    fingerprintSwitch.setOnCheckedChangeListener(this::onFingerprintSwitched);
                    break;
                default:
                    throw new RuntimeException("Failed to perform onClick for enum " + item.getType().name());
            }
        }

        /* Private Instance Methods */

        private void onActionClicked(NavigationItem item) {
            // The action runs before tracking, so if it throws, the click is not tracked.
            item.getAction().call();
            NavigationItemAdapter.this.listFragment.trackAction(item.getText());
        }

        /**
         * Like the next two handlers, it requires the fragment's activity to be a
         * NavigationDrawerActivity, or the cast throws ClassCastException.
         */
        private void onBackStackClicked(NavigationItem item) {
            ((NavigationDrawerActivity) listFragment.getActivity()).popBackStack(item);
        }

        private void onChildrenClicked(NavigationItem item) {
            ((NavigationDrawerActivity) listFragment.getActivity()).addNavigationFragment(item);
        }

        /**
         * Rows that are current, disabled, loading or about still get a listener, but a click does
         * nothing.
         */
        private void onCurrentClicked(NavigationItem item) {
            return;
        }

        private void onUrlClicked(NavigationItem item) {
            NavigationItem selectedItem = NavigationItemAdapter.this.navigationManager.getSelectedItem();

            // On a new selection, the old item is set back to URL, the new one to CURRENT, and the
            // list is redrawn. Reselecting the same item skips that step.
            if (selectedItem == null || !selectedItem.equals(item)) {
                if (selectedItem != null) {
                    selectedItem.setType(NavigationItemType.URL);
                }
                item.setType(NavigationItemType.CURRENT);
                NavigationItemAdapter.this.navigationManager.setSelectedItem(item);
                NavigationItemAdapter.this.notifyDataSetChanged();
            }

            // The detail fragment is built and shown even when the item was already selected.
            Fragment detailFragment = navigationManager.getDetailFragmentFromItem(rootView.getContext(), item);

            ((NavigationDrawerActivity) listFragment.getActivity()).onActivityResult(listFragment.getRequestCode(), Activity.RESULT_OK, null);

            ((NavigationDrawerActivity) listFragment.getActivity()).setDetailFragment(detailFragment);
        }

        private void onPushNotificationsSwitched(CompoundButton buttonView, boolean isChecked) {
            final String token = FirebaseInstanceId.getInstance().getToken();
            // Both sides of the comparison are fixed literals, so brand always takes the second
            // value.
            final String brand = "ruud".equals("galrero") ? "Galrero" : "Ruud";

            // Turning the switch on is saved only after the server's response has a message;
            // turning it off is saved at once without a request.
            if (isChecked) {
                final PushNotificationPreference preference = new PushNotificationPreference(isChecked, brand, token);

                pushNotificationManager.setPushNotificationPreferences(preference)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((PushNotificationResponse res) -> {
                            if (res.hasMessage()) {
                                setPushPreferences(isChecked);
                            }
                        }, this::handlePushRequestError);
            } else {
                setPushPreferences(isChecked);
            }
        }

        private void onFingerprintSwitched(CompoundButton view, boolean isChecked){
            // Written as soon as the switch changes, with no request to a server.
            persistenceManager.setShouldRetainCredentialsOnLogout(isChecked);
        }

        private void setPushPreferences(boolean isChecked) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(PREF_PUSH_NOTIFICATIONS, isChecked);
            // apply writes to disk in the background, but reads from the same preferences object
            // return the new value straight away.
            editor.apply();
        }

        private void handlePushRequestError(Throwable e) {
            if (e instanceof HttpException) {
                final ResponseBody body = ((HttpException) e).response().errorBody();
                String errorString;
                try {
                    // Expects a JSON body whose ErrorList holds an array, and takes its first
                    // entry as the message.
                    errorString = new JSONObject(body.string()).get("ErrorList").toString();
                    errorString = new JSONArray(errorString).get(0).toString();
                } catch (Exception ex) {
                    // A body that cannot be parsed, including an empty ErrorList, is logged as the
                    // HTTP error itself.
                    errorString = e.getMessage();
                }

                // An error that contains the device id message still counts as success, so the
                // switch is saved as on.
                if (errorString.contains(listFragment.getContext().getString(R.string.device_id_error_message))) {
                    setPushPreferences(true);
                } else {
                    Log.e(TAG, errorString, null);
                }
            } else {
                // Errors that are not HTTP errors are only logged, and the preference is not
                // changed.
                Log.e(TAG, e.getMessage(), null);
            }
        }

    }

    public interface LoginItemCallback {
        void onLoginItemSelected();

    }

}
