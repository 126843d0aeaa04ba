// Stand-in for the session library's view-model factory; the parts it is built from are not used.
package app.session;

public final class ViewModelFactory {
    public ViewModelFactory(LocalStore localStore, ShortcutStore shortcutStore, ProfileSource profileSource,
            SearchIndex searchIndex, PrefetchQueue prefetchQueue, PurchaseSource purchaseSource, SessionState sessionState,
            TicketSource ticketSource, MediaQueue mediaQueue, Analytics analytics, BillingState billingState) {
    }
}
