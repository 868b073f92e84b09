/*
 * Maps each repository and preferences interface in the app to the single implementation class
 * that backs it, so code that injects an interface receives the matching Impl. Every method is an
 * abstract @Binds declaration with no body. Dagger reads its return type as the key and its single
 * parameter as the implementation to supply, and it must be able to construct that implementation
 * itself. Every binding here carries @ApplicationScope.
 */
package com.taltatia.zenrorix.repository;

import com.taltatia.common.dependency_injection.ApplicationScope;
import com.taltatia.zenrorix.repository.brochure_search.BrochureSearchRepository;
import com.taltatia.zenrorix.repository.brochure_search.BrochureSearchRepositoryImpl;
import com.taltatia.zenrorix.repository.brochures.BrochuresRepository;
import com.taltatia.zenrorix.repository.brochures.BrochuresRepositoryImpl;
import com.taltatia.zenrorix.repository.experiments.ExperimentsRepository;
import com.taltatia.zenrorix.repository.experiments.ExperimentsRepositoryImpl;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepositoryImpl;
import com.taltatia.zenrorix.repository.login.CognitoRepository;
import com.taltatia.zenrorix.repository.login.CognitoRepositoryImpl;
import com.taltatia.zenrorix.repository.login.GoogleSignInRepository;
import com.taltatia.zenrorix.repository.login.GoogleSignInRepositoryImpl;
import com.taltatia.zenrorix.repository.login.LoginRepository;
import com.taltatia.zenrorix.repository.login.LoginRepositoryImpl;
import com.taltatia.zenrorix.repository.loyalty_cards.LoyaltyCardsRepository;
import com.taltatia.zenrorix.repository.loyalty_cards.LoyaltyCardsRepositoryImpl;
import com.taltatia.zenrorix.repository.offers.OffersRepository;
import com.taltatia.zenrorix.repository.offers.OffersRepositoryImpl;
import com.taltatia.zenrorix.repository.shoppinglist.ShoppingListPreferences;
import com.taltatia.zenrorix.repository.shoppinglist.ShoppingListPreferencesImpl;
import com.taltatia.zenrorix.repository.shoppinglist.ShoppingListRepository;
import com.taltatia.zenrorix.repository.shoppinglist.ShoppingListRepositoryImpl;
import com.taltatia.zenrorix.repository.suggested_publishers.SyteLorRepository;
import com.taltatia.zenrorix.repository.suggested_publishers.SyteLorRepositoryImpl;
import com.taltatia.zenrorix.repository.topicshelf.TopicShelfRepository;
import com.taltatia.zenrorix.repository.topicshelf.TopicShelfRepositoryImpl;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RepositoryModule {

    /**
     * The parameter type must be assignable to the return type. Dagger then supplies
     * LoyaltyCardsRepositoryImpl wherever LoyaltyCardsRepository is requested.
     */
    @ApplicationScope
    @Binds
    abstract LoyaltyCardsRepository providesLoyaltyCardsRepository(LoyaltyCardsRepositoryImpl impl);

    @ApplicationScope
    @Binds
    abstract LoginRepository providesLoginRepository(LoginRepositoryImpl impl);

    /**
     * The method name says "manager", but the binding is keyed on ShoppingListRepository. Dagger
     * ignores method names when resolving, so renaming the method changes nothing for callers.
     */
    @ApplicationScope
    @Binds
    abstract ShoppingListRepository providesShoppingListManager(ShoppingListRepositoryImpl shoppingListRepository);

    @ApplicationScope
    @Binds
    abstract BrochuresRepository providesBrochuresRepository(BrochuresRepositoryImpl repository);

    @ApplicationScope
    @Binds
    abstract TopicShelfRepository providesTopicShelfRepository(TopicShelfRepositoryImpl repository);

    /**
     * Parameter names such as repository or dataGetter play no part in lookup either; only the
     * parameter type selects the implementation.
     */
    @ApplicationScope
    @Binds
    abstract SyteLorRepository providesSyteLorRepository(
            SyteLorRepositoryImpl repository
    );

    @ApplicationScope
    @Binds
    abstract BrochureSearchRepository providesBrochureSearchRepository(
            BrochureSearchRepositoryImpl repository
    );

    /**
     * ShoppingListPreferences follows the same rule as the repositories: exactly one Impl per
     * interface.
     */
    @ApplicationScope
    @Binds
    abstract ShoppingListPreferences providesShoppingListPreferences(ShoppingListPreferencesImpl shoppingListPreferences);

    @ApplicationScope
    @Binds
    abstract  OffersRepository providesOffersRepository(OffersRepositoryImpl offersRepository);

    @ApplicationScope
    @Binds
    abstract  CognitoRepository provideCognitoRepository(CognitoRepositoryImpl cognitoRepository);

    /**
     * CognitoRepository and GoogleSignInRepository are bound separately, so each resolves to its
     * own Impl even when both are injected into the same class.
     */
    @ApplicationScope
    @Binds
    abstract  GoogleSignInRepository providesGoogleSignInRepository(GoogleSignInRepositoryImpl dataGetter);

    @ApplicationScope
    @Binds
    abstract  ExperimentsRepository providesExperimentsRepository(ExperimentsRepositoryImpl experimentsRepository);

    /**
     * Removing a binding here leaves every injection point for FavoriteRepository unresolved.
     * Dagger then fails the graph at build time rather than at run time.
     */
    @ApplicationScope
    @Binds
    abstract FavoriteRepository providesFavoritesRepository(FavoriteRepositoryImpl dataGetter);
}
